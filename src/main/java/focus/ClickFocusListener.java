/*
 * Routes both click and focus-change callbacks into one handleEvent, reporting a click as hasFocus
 * true, so subclasses handle both in one place.
 */
package focus;

import android.view.View;

public abstract class ClickFocusListener implements View.OnFocusChangeListener, View.OnClickListener {
    @Override
    public void onClick(View v) {
        handleEvent(v, true);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        handleEvent(v, hasFocus);
    }

    public abstract void handleEvent(View v, boolean hasFocus);
}
