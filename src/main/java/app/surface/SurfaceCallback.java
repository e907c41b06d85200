/*
 * Callback for Surface creation, updates, size changes with width and height, and destruction.
 */
package app.surface;

import android.view.Surface;

public interface SurfaceCallback {

    void onSurfaceCreated(Surface surface);

    void onSurfaceUpdated(Surface surface);

    void onSurfaceChanged(Surface surface, int width, int height);

    boolean onSurfaceDestroyed(Surface surface);
}
