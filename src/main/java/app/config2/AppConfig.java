/*
 * Holds compile-time build constants: the debug flag is off and the build type is release.
 */
package app.config2;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cj.sg.lib_player";
    public static final String BUILD_TYPE = "release";
}
