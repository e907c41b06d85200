// Stand-in for Cling's org.fourthline.cling.support.model.item.Item (not served by Maven Central): a
// DIDL-Lite item.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;

public class Item extends DIDLObject {
}
