package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK class com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo: the app facts a download ad must show. */
public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    long getPackageSizeBytes();

    String getPermissionsUrl();

    String getPrivacyAgreement();

    String getVersionName();

    String getDescriptionUrl();

    String getIcpNumber();
}
