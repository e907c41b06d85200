/*
 * Pairs a TransportState item with its PlayerConfig2 meta, both initially null.
 */
package app.model;

import media.PlayerConfig2;
import media.TransportState;

public class ItemHolder {
    public TransportState item;

    public PlayerConfig2 meta;

    public TransportState getItem() {
        return item;
    }

    public PlayerConfig2 getMeta() {
        return meta;
    }

    /**
     * The fields are also public, so callers can bypass these setters; nothing is validated or
     * copied.
     */
    public void setItem(TransportState item) {
        this.item = item;
    }

    public void setMeta(PlayerConfig2 meta) {
        this.meta = meta;
    }
}
