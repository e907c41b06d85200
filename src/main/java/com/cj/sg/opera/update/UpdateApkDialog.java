/*
 * Dialog that shows the new version name and a shortened change description, with an update button
 * and a cancel button. Button clicks go to an OnClickListener and then dismiss the dialog.
 * setMustUpdate and setOnListener must be called before the first show, because onCreate reads the
 * mandatory flag when it wires focus and visibility.
 */
package com.cj.sg.opera.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cj.sg.opera.R;
import com.cj.sg.opera.utils.StaticUtils;
import com.dr.iptv.msg.vo.ApkVersionVo;

/**
 * @ Description: 提醒弹窗
 *
 */
public class UpdateApkDialog extends Dialog {

    private OnClickListener mListener;
    private ApkVersionVo mApkVersionVo;
    private Button mIvLeft, mIvRight;

    private boolean mMustUpdate;


    public void setOnListener(OnClickListener onListener) {
        mListener = onListener;
    }

    public void setMustUpdate(boolean mustUpdate) {
        mMustUpdate = mustUpdate;
    }

    public UpdateApkDialog(Context context, ApkVersionVo apkVersionVo, int themeResId) {
        super(context, themeResId);
        mApkVersionVo = apkVersionVo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_new);
        TextView tvDetail = findViewById(R.id.tv_detail);
        mIvLeft = findViewById(R.id.bt_update_true);
        mIvRight = findViewById(R.id.bt_update_false);

        if (mApkVersionVo != null) {
            TextView tvApkVersion = findViewById(R.id.tv_apk_versions);
            if (tvApkVersion != null) {
                tvApkVersion.setText("版本：V" + mApkVersionVo.getVersionName());
            }

            String apkDes = mApkVersionVo.getApkDes();
            if (!TextUtils.isEmpty(apkDes)) {
                apkDes = apkDes.trim();
                if (apkDes.startsWith("\r\n")) {
                    apkDes = apkDes.replaceFirst("\r\n", "");
                }
                // Only the first space anywhere in the text is removed, not every space.
                if (apkDes.contains(" ")) {
                    apkDes = apkDes.replaceFirst(" ", "");
                }

                // CRLF lines are cut to four first, then the result is split again on <br> and cut
                // to four of those. Both separator styles therefore end up as CRLF lines.
                apkDes = getSplit(apkDes, "\r\n");
                apkDes = getSplit(apkDes, "<br>");
                tvDetail.setText(apkDes);
            }

        }

        setNextFocus();

        StaticUtils.setDefaultFocus(mIvLeft);

        //更新版本
        mIvLeft.setOnClickListener(v -> {
            // The listener is told before dismiss, so it runs while the dialog is still showing.
            if (mListener != null) {
                mListener.onOK();
            }
            dismiss();
        });
        //取消更新
        mIvRight.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        });

    }

    /**
     * 格式化处理
     *
     * @param split     描述数据
     * @param splitTime 分割标记
     */
    private String getSplit(String split, String splitTime) {
        // Returns the input untouched when it is empty or the marker is absent. split treats the
        // marker as a regular expression and drops trailing empty pieces. With marker <br>,
        // "a<br>b<br>c<br>d<br>e" gives "a\r\nb\r\nc\r\nd", while "a<br>b" gives "a\r\nb\r\n",
        // because a CRLF follows every piece before the fourth.
        if (TextUtils.isEmpty(split) || !split.contains(splitTime)) return split;
        String[] splits = split.split(splitTime);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < splits.length; i++) {
            builder.append(splits[i]);
            if (i == 3) {
                //只显示前4段
                break;
            }
            builder.append("\r\n");
        }
        split = builder.toString();
        return split;
    }

    /**
     * 设置焦点
     */
    private void setNextFocus() {
        if (mMustUpdate) {
            mIvRight.setVisibility(View.GONE);
            // With the cancel button hidden, pointing right focus back at the update button keeps
            // D-pad navigation on it.
            mIvLeft.setNextFocusRightId(R.id.bt_update_true);
        } else {
            mIvLeft.setNextFocusRightId(R.id.bt_update_false);
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setNextFocusLeftId(R.id.bt_update_true);
        }
    }

    public interface OnClickListener{
        void onOK();
        void onCancel();
    }
}
