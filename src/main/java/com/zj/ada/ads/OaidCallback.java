/*
 * Receives either an oaid value on success or the exception on failure.
 */
package com.zj.ada.ads;

public interface OaidCallback {

    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception exc);
}
