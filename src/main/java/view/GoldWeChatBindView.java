/*
 * Result pair for a WeChat bind request: the bind response or an error message.
 */
package view;

import com.cj.sg.opera.protocal.bean.gold.GoldWeChatBindResponse;

/**
 * Callback pair for binding WeChat to the gold account.
 */
public interface GoldWeChatBindView {
    void onSuccess(GoldWeChatBindResponse response);

    void onFailed(String s);
}
