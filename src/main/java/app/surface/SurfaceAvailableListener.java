/*
 * Single-method callback that receives an Android Surface once it becomes available.
 */
package app.surface;

import android.view.Surface;

public interface SurfaceAvailableListener {
    void onSurfaceAvailable(Surface surface);
}
