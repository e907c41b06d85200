// Stand-in for ENViews' moe.codeest.enviews.ENPlayView (not served by Maven Central): the play/pause
// button of the GSY layouts; shows its state as the view's selected state (selected = playing).
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view draws nothing: play() and pause() only flip the selected state, whereas ENViews'
 * ENPlayView animates between its play and pause icons.
 */
public class ENPlayView extends View {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        setSelected(true);
    }

    public void pause() {
        setSelected(false);
    }
}
