/*
 * Holds one Cling DIDLContent in a public mutable field, initially null.
 */
package app.model;

import org.fourthline.cling.support.model.DIDLContent;

public class DidlContentHolder {
    public DIDLContent content;
}
