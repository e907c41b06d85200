package wechat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cj.sg.lib_wechat";
  public static final String BUILD_TYPE = "release";
}
