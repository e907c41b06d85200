/*
 * Reports whether it is initialized and accepts an OaidCallback to register.
 */
package com.zj.ada.ads;

public interface OaidManager {

    boolean isInitialized();

    void registerCallback(OaidCallback oaidCallback);
}
