/*
 * Turns an HTTP response into an instance of the class given to the constructor by running Gson
 * over the body text, and saves the session cookie first. Only the first Set-Cookie header is
 * read. Everything from its first semicolon on is dropped, and the rest is stored under PHPSESSID
 * in MmkvStore.
 */
package com.cj.sg.opera.okhttp.base;

import android.text.TextUtils;

import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.SgUILog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Response;

public abstract class SgCallback<T> extends Callback<T> {

    protected Class<T> mResponseClass;

    public SgCallback(Class<T> pResponseClass) {
        this.mResponseClass = pResponseClass;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        //获取第一个Set-Cookie，如果存在则将值存入sp中
        List<String> cookies = response.headers().values("Set-Cookie");
        if (cookies.size() > 0) {
            String sessionid = cookies.get(0);
            // For "PHPSESSID=abc; path=/" end is 13, so the stored value becomes "PHPSESSID=abc".
            // A header with no semicolon is kept whole.
            int end = sessionid.indexOf(";");
            if (end >= 0) {
                sessionid = sessionid.substring(0, end);
            }
            SgUILog.d("SgCallback", "sessionid received");
            if (!TextUtils.isEmpty(sessionid)) {
                //将第一个SetCookie，存在MmkvStore中（UserBean.isLoggedIn 读的同一处）
                MmkvStore.putString("PHPSESSID", sessionid);
            }
        }
        // The body can be read only once, so it is read here, after the headers, and handed
        // straight to Gson.
        String value = response.body().string();

        return new Gson().fromJson(value, mResponseClass);
    }

    @Override
    public void onResponse(T t, int id) {

    }
}
