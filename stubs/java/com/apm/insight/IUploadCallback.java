// Stand-in for APM Insight's com.apm.insight.IUploadCallback (vendor SDK, not on Maven Central): told
// whether a report was uploaded.
package com.apm.insight;

public interface IUploadCallback {
    void afterUpload(boolean success);
}
