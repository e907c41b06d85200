/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.zj.ada.ads;

public interface NoOpMarker {

}
