// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IdSupplier (vendor SDK, native; not on Maven
// Central): the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
