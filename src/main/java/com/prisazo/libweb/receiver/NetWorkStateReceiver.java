/*
 * BroadcastReceiver that records connectivity changes in the static networkState and tells its
 * listener only when the state flips. networkState is shared by every instance: 0 before any
 * broadcast, 1 when disconnected and 2 when connected, so isConnected and isDisconnected are both
 * false until the first broadcast. A listener must be set before a change is received.
 */
package com.prisazo.libweb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import s5.NetworkChangeListener;

import log.Logger;

public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * 0 initially, 1 after a disconnected broadcast, 2 after a connected one.
     */
    public static int networkState;
    public static final String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";

    public NetworkChangeListener listener;
    public String tag = "NetWorkStateReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(tag,"onReceive: " + intent.getAction());
        // 检查 Intent 的动作是否为连接状态变化
        if (connectivityAction.equals(intent.getAction())) {
            // 获取连接管理器实例
            ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获取当前活动的网络信息
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // 判断网络是否已连接
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // 当前网络状态不是已连接时，更新状态并通知监听器
                if (networkState != 2) {
                    // Repeated broadcasts with the same state do nothing, so connected, connected,
                    // lost notifies true and then false, once each.
                    networkState = 2;
                    listener.onNetworkChanged(true);
                }
            } else {
                // 当前网络状态不是断开连接时，更新状态并通知监听器
                if (networkState != 1) {
                    networkState = 1;
                    listener.onNetworkChanged(false);
                }
            }

        }
    }

    // 设置网络状态变化监听器
    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    // 检查当前是否已连接
    public static boolean isConnected() {
        return networkState == 2;
    }

    // 检查当前是否已断开连接
    public static boolean isDisconnected() {
        return networkState == 1;
    }
}
