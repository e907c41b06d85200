// Stand-in for Cling's org.fourthline.cling.support.model.DIDLContent (not served by Maven Central): the
// DIDL-Lite content of a media server; the app only holds one.
package org.fourthline.cling.support.model;

/**
 * This class holds nothing, unlike Cling's DIDLContent, which lists containers and items.
 */
public class DIDLContent {
}
