/*
 * Shows one version's name and a trimmed description of at most four lines, with update and cancel
 * buttons. Each click is reported to a listener before the dialog closes itself. Set the force
 * flag before show(), because onCreate reads it once to hide the cancel button and wire focus. The
 * listener is read at click time.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.dr.iptv.msg.vo.ApkVersionVo;

import app.common.CommonUtils;

public class UpdateDialog extends Dialog {
    public Button updateButton;
    public Button cancelButton;
    public boolean forceUpdate;
    public ApkVersionVo versionInfo;
    public UpdateDialog.UpdateDialogListener listener;

    public UpdateDialog(Context context, ApkVersionVo versionInfo, int themeResId) {
        super(context, themeResId);
        this.versionInfo = versionInfo;
    }


    /**
     * Notifies first, then closes; with no listener the click only dismisses.
     */
    private void onUpdateClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Splits on the divider (String.split treats it as a regex) and rejoins the pieces with CRLF,
     * keeping at most four. For example "a<br>b<br>c<br>d<br>e" with "<br>" gives
     * "a\r\nb\r\nc\r\nd". Text that lacks the divider is returned unchanged.
     */
    public final String formatLines(String content, String lineDivision) {
        if (!TextUtils.isEmpty(content) && content.contains(lineDivision)) {
            String[] lines = content.split(lineDivision);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                sb.append(line);
                // Index 3 is the fourth segment, and breaking before the separator leaves no
                // trailing CRLF. With fewer than four segments, every segment, the last included,
                // is followed by CRLF.
                if (i == 3) {//限制4行
                    break;
                }
                sb.append("\r\n");
            }
            content = sb.toString();
        }
        return content;
    }

    public final void setButtonFocus() {
        // When forced, only the update button is visible and its right focus points to itself.
        // Otherwise left and right focus move between the two buttons.
        if (forceUpdate) {//强制更新
            cancelButton.setVisibility(View.GONE);
            updateButton.setNextFocusRightId(R.id.bt_update_true);
        } else {
            updateButton.setNextFocusRightId(R.id.bt_update_false);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setNextFocusLeftId(R.id.bt_update_true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_new);

        TextView detail = findViewById(R.id.tv_detail);
        updateButton = findViewById(R.id.bt_update_true);
        cancelButton = findViewById(R.id.bt_update_false);
        if (versionInfo != null) {
            TextView versionName = findViewById(R.id.tv_apk_versions);
            if (versionName != null) {
                versionName.setText("版本：V" + versionInfo.getVersionName());
            }

            String content = versionInfo.getApkDes();
            if (!TextUtils.isEmpty(content)) {
                content = content.trim();//去掉头尾的空格
                if (content.startsWith("\r\n")) {
                    content = content.replaceFirst("\r\n", "");
                }
                // Removes only the first space anywhere in the text, not every space.
                if (content.contains(" ")) {
                    content = content.replaceFirst(" ", "");
                }
                // Two passes, CRLF first and then <br>, each capped at four segments of its own
                // divider.
                content = formatLines(content, "\r\n");
                content = formatLines(content, "<br>");
                detail.setText(content);
            }
        }

        setButtonFocus();
        //get focus
        CommonUtils.focusView(updateButton);

        updateButton.setOnClickListener(this::onUpdateClick);
        cancelButton.setOnClickListener(this::onCancelClick);
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    public interface UpdateDialogListener {
        void onConfirm();

        void onCancel();
    }
}
