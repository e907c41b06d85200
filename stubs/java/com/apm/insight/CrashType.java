// Stand-in for APM Insight's com.apm.insight.CrashType (vendor SDK, not on Maven Central): the kind of a
// crash report.
package com.apm.insight;

public enum CrashType {
    DART
}
