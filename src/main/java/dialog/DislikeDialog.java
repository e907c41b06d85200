/*
 * Builds a vertical list of clickable text rows when the dialog is created, one per filter word in
 * the ad's DislikeInfo. A click forwards the chosen word to the optional listener and then
 * dismisses. The listener can be set at any time before a click, since it is read only when a row
 * is tapped.
 */
package dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * The app's own CSJ dislike dialog: one row per dislike reason of the ad. Picking a row tells the
 * listener and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * May be null; the dialog then shows an empty list.
     */
    public final DislikeInfo dislikeInfo;
    public OnWordSelectedListener onWordSelectedListener;

    public interface OnWordSelectedListener {
        void onWordSelected(FilterWord filterWord);
    }

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        this.dislikeInfo = dislikeInfo;
    }

    public void setOnWordSelectedListener(OnWordSelectedListener onWordSelectedListener) {
        this.onWordSelectedListener = onWordSelectedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout words = new LinearLayout(getContext());
        words.setOrientation(LinearLayout.VERTICAL);
        // Either null check leads to an empty layout rather than a crash, so the dialog still
        // opens.
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            for (FilterWord filterWord : dislikeInfo.getFilterWords()) {
                TextView row = new TextView(getContext());
                row.setText(filterWord.getName());
                // Padding is given in pixels, not dp, so the row height varies with screen
                // density.
                row.setPadding(40, 30, 40, 30);
                // Each lambda captures its own loop word, so every row reports the word it shows.
                row.setOnClickListener(v -> onWordClicked(filterWord));
                words.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setContentView(words);
    }

    private void onWordClicked(FilterWord filterWord) {
        if (onWordSelectedListener != null) {
            onWordSelectedListener.onWordSelected(filterWord);
        }
        // Dismisses even without a listener, so one tap always closes the dialog.
        dismiss();
    }
}
