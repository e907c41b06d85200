/*
 * Compile-time build settings: a debug flag, the package name, build type, flavor, and version
 * code and name.
 */
package app.config;

public final class AppConfig {

    public static final boolean debug = false;

    public static final String packageName = "com.example.video";

    public static final String buildType = "release";

    public static final String flavor = "northwind";

    public static final int versionCode = 50201;

    public static final String versionName = "5.2.1";
}
