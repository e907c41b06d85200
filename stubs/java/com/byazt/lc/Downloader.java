// Stand-in for the unknown vendor SDK type com.byazt.lc.Downloader (not served by Maven Central): the app only
// names it as a type (download.DownloadProvider hands out none), so it has no members.
package com.byazt.lc;

public interface Downloader {
}
