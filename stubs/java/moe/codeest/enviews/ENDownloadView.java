// Stand-in for ENViews' moe.codeest.enviews.ENDownloadView (not served by Maven Central): the loading
// indicator of the GSY layouts; start() shows it as running (activated), reset() returns it to rest.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view draws nothing: start() and reset() only flip the activated state, whereas ENViews'
 * ENDownloadView animates its download indicator.
 */
public class ENDownloadView extends View {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setActivated(true);
    }

    public void reset() {
        setActivated(false);
    }
}
