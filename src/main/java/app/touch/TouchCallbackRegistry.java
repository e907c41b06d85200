/*
 * Registers and unregisters ItemTouchCallback instances; both arguments are marked nullable.
 */
package app.touch;

import androidx.annotation.Nullable;

public interface TouchCallbackRegistry {
    void addCallback(@Nullable ItemTouchCallback callback);

    void removeCallback(@Nullable ItemTouchCallback o);
}
