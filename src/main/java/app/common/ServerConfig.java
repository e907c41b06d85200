/*
 * Holds the image base URL, read from HostConfig once when the class loads.
 */
package app.common;

import config.HostConfig;

public class ServerConfig {
    public static String BASE_URL = HostConfig.getImageBase();
}
