// Stand-in for the Lebo cast SDK's com.hpplay.sdk.source.api.IBindSdkListener (vendor SDK, not on Maven
// Central): whether the SDK bound to its service.
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
