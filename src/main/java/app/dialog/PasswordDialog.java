/*
 * Four-digit password dialog for a child mode whose state and password are kept in MmkvStore. Its
 * mode is fixed at construction. If the stored password equals the "0" default, the dialog sets a
 * new password; otherwise it checks the entry before telling the listener. initViews builds the
 * window, labels and four input boxes. Text watchers move focus between the boxes, and the confirm
 * and cancel handlers read the boxes and either update storage or notify the listener. In check
 * mode, show must be called first, because the listener is set only there.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.R;
import com.cj.commlib.utils.MmkvStore;

public class PasswordDialog {
    /**
     * CHILD_MODE_KEY is only read here to pick the labels; this class never writes it.
     */
    public static final String CHILD_MODE_KEY      = "switchOpenChild";
    /**
     * A stored value of "0", which is also the read default, means no password is set; cancelling
     * in set mode writes "0" back.
     */
    public static final String CHILD_PASSWORD_KEY  = "switchOpenChildPassWord";
    public static PasswordDialog instance;

    public Dialog            dialog;
    public EditText[]        inputs;
    public PasswordListener  listener;
    /**
     * True while setting a password. It is decided once in initViews and not re-read on show, so a
     * reused instance keeps its original mode.
     */
    public boolean           passwordMode;

    public interface PasswordListener {
        void onConfirm(String password);
        void onCancel();
    }

    public PasswordDialog(Context context) {
        dialog = new Dialog(context, R.style.DialogStyle);
        initViews();
    }

    public final void initViews() {
        dialog.setContentView(R.layout.input_password);
        // Back-key cancelling is off, so the dialog closes only through the two buttons.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // 初始化组件
        TextView titleView = dialog.findViewById(R.id.title);
        TextView confirm = dialog.findViewById(R.id.teenage_confirm);
        TextView cancel = dialog.findViewById(R.id.teenage_cancel);

        LogUtils.e("青少年", "进来");
        // Set mode is chosen when the stored value is the "0" sentinel. With a stored password
        // such as "1234", check mode is used instead, and the labels offer the opposite of the
        // current CHILD_MODE_KEY state.
        if ("0".equals(MmkvStore.getStringWithDefault(CHILD_PASSWORD_KEY, "0"))){
            passwordMode = true;
            titleView.setText("请先设置密码");
            confirm.setText("确认");
        }else {
            passwordMode = false;
            titleView.setText((!MmkvStore.getBool(CHILD_MODE_KEY, false) ? "开启" : "关闭") + "青少年模式");
            confirm.setText("确认"+(MmkvStore.getBool(CHILD_MODE_KEY, false) ? "关闭" : "开启"));
        }

        LogUtils.e("青少年", "mPasswordFlag:"+passwordMode);
        // 初始化输入框
        LinearLayout inputLayout = dialog.findViewById(R.id.input_layout);
        // The array order is the digit order; both the password and the focus moves follow it.
        inputs = new EditText[4];
        inputs[0] = inputLayout.findViewById(R.id.input1);
        inputs[1] = inputLayout.findViewById(R.id.input2);
        inputs[2] = inputLayout.findViewById(R.id.input3);
        inputs[3] = inputLayout.findViewById(R.id.input4);

        setupInputWatchers();

        confirm.setOnClickListener(this::onConfirmClicked);
        cancel.setOnClickListener(this::onCancelClicked);
    }

    public final void setupInputWatchers() {
        for (int i = 0; i < inputs.length; i++) {
            final int position = i;
            inputs[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // When fewer characters were inserted than removed, it is a deletion, so focus
                    // moves back. Inserting exactly one character moves focus forward. For
                    // example, typing in the box at position 1 focuses position 2, while a
                    // deletion in position 0 keeps focus there.
                    if (count < before && position > 0) {
                        inputs[position - 1].requestFocus();
                    } else if (count == 1 && position < inputs.length - 1) {
                        inputs[position + 1].requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isInputComplete()) {
                        StringBuilder password = new StringBuilder();
                        for (EditText input : inputs) {
                            password.append(input.getText());
                        }
                    }
                }
            });
        }
    }

    private void onConfirmClicked(View v) {
        StringBuilder password = new StringBuilder();
        for (EditText input : inputs) {
            password.append(input.getText());
        }
        // Checks the total length of the concatenated text, not each box, before either mode acts.
        if (password.length() == 4) {
            // Check mode: a match passes the password to the listener and dismisses. A mismatch
            // only shows a toast and leaves the dialog open with its input.
            if (!passwordMode){
                LogUtils.e("青少年","getTeenagePasswordMode");
                if (MmkvStore.getStringWithDefault(CHILD_PASSWORD_KEY, "0").equals(password.toString())){
                    listener.onConfirm(password.toString());
                    dialog.dismiss();
                }else {
                    ToastUtils.showShort("密码错误,请重新输入");
                }
            }
            // Set mode stores the password and dismisses without calling the listener; a dialog
            // built later will open in check mode.
            if (passwordMode){
                ToastUtils.showShort("密码设置成功，请开启");
                LogUtils.e("青少年", "PasswordMode");
                MmkvStore.putString(CHILD_PASSWORD_KEY,password.toString());
                dialog.dismiss();
            }
        }else {
            ToastUtils.showShort("请输入4位数字密码");
        }
    }

    private boolean isInputComplete() {
        // Complete only when every box holds exactly one character.
        for (EditText input : inputs) {
            if (input.getText().length() != 1) return false;
        }
        return true;
    }

    private void onCancelClicked(View v) {
        // In check mode, cancel notifies the listener. In set mode, it resets the stored password
        // to "0" without notifying it, so the next dialog again asks for a password.
        if (!passwordMode){
            listener.onCancel();
        }
        if (passwordMode){
            MmkvStore.putString(CHILD_PASSWORD_KEY,"0");
        }
        dialog.dismiss();
    }

    public void show(PasswordListener listener) {
        // Replaces any earlier listener; this is the only place it is set, and the check-mode
        // confirm and the cancel handler call it.
        this.listener = listener;
        dialog.show();
    }
}
