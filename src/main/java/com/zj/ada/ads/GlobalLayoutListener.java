/*
 * Watches layout passes of the host's container. When the container still exists but has lost its
 * parent, it calls the host's detach handling; a null container is ignored.
 */
package com.zj.ada.ads;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.zj.ada.container.ContainerHost;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ContainerHost host;


    public GlobalLayoutListener(ContainerHost host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        final FrameLayout fl = host.container;
        // the container exists but is no longer attached to a parent
        if (fl != null && fl.getParent() == null) {
            host.handleDetached();
        }
    }
}
