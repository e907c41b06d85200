package app.buildinfo;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cj.sg.lib_player_gsy";
  public static final String BUILD_TYPE = "release";
}
