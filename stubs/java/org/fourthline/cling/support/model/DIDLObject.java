// Stand-in for Cling's org.fourthline.cling.support.model.DIDLObject (not served by Maven Central): a
// DIDL-Lite object with its UPnP class ("object.item.videoItem", ...) and resources.
package org.fourthline.cling.support.model;

import java.util.ArrayList;
import java.util.List;

public abstract class DIDLObject {
    protected final List<Res> resources = new ArrayList<>();

    public Res getFirstResource() {
        return resources.isEmpty() ? null : resources.get(0);
    }

    public static class Class {
        /**
         * The value can't be read back here, whereas Cling's DIDLObject.Class offers getValue().
         */
        private final String value;

        public Class(String value) {
            this.value = value;
        }
    }
}
