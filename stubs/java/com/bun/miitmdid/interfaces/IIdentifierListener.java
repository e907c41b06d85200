// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener (vendor SDK, not on
// Maven Central): receives the ids once the SDK has them.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
