/*
 * Holds a single compile-time constant naming the build's channel.
 */
package config;

/**
 * Channel (app store) of this build; the manifest's ITEM_CHANNEL item "o3" is the OPPO build
 * (see OperaApplication).
 */
public class ChannelConfig {
    public static final String CHANNEL = "OPPO";
}
