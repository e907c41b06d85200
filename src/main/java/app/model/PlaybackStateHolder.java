/*
 * Pairs a DeviceHolder state (initially null) with an int position starting at 0.
 */
package app.model;

import media.DeviceHolder;

public class PlaybackStateHolder {
    public DeviceHolder state;

    public int position = 0;
}
