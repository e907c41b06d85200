// Stand-in for lib_screen's remote media entity (the DLNA cast module, not served by Maven Central): what
// is cast to the device. The app's copy of it is media.MediaItem, which implements this.
package com.yanbo.lib_screen.entity;

public interface RemoteItem {
    String getTitle();

    String getUrl();

    long getDuration();
}
