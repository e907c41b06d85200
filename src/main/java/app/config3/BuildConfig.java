package app.config3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pangle.cn.pangrowth.djx.sdk.lite";
  public static final String BUILD_TYPE = "release";
}
