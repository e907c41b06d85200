/*
 * Sends JSON requests to the backend and routes each reply to overridable display hooks, and adds
 * helpers for login gating, EventBus registration, favourites and reading asset files. A request
 * goes to the network through ApiRequestHelper. When fromCache is true it instead reads a stored
 * response keyed by the URL. Replies judged successful go to displayResponse or
 * displayGoldResponse, which subclasses can override. The base versions handle favourite add and
 * delete replies and gold task rewards. Favourite add and delete each set a guard flag on the
 * TaskManager singleton, which blocks repeat calls until the request ends.
 */
package com.cj.sg.opera.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cj.commlib.app.BaseCjFragment;
import com.cj.commlib.utils.SgSkinTool;
import com.cj.commlib.utils.SgUILog;
import com.dr.iptv.msg.req.LogMsgBean;
import com.cj.sg.opera.common.LoginConstants;
import com.cj.sg.opera.event.TaskFinishEvent;
import net.jalvovia.ApiRequestHelper;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.base.SgBaseRequest;
import com.dr.iptv.msg.res.base.Response;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskPostResponse;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.UniteLogRequest;
import com.cj.sg.opera.protocal.bean.source.UniteLogResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelResponse;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.utils.TaskManager;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends BaseCjFragment {

    public String visit = "visit";

    /**
     * 联合上报(日志接口)
     */
    public void uniteLog(String logType, String msg) {
        // The msg field is itself a JSON string of the page info, so the payload carries JSON
        // nested as a string inside the outer JSON.
        Gson gson = new Gson();
        UniteLogRequest request = new UniteLogRequest();
        request.logType = logType;

        LogMsgBean collectDataBean = new LogMsgBean();
        collectDataBean.page = getPage();
        collectDataBean.pageName = getPageName();

        request.msg = gson.toJson(collectDataBean);
        request("log/unite/log", gson.toJson(request), UniteLogResponse.class);
    }

    /**
     * Subclasses override getPage and getPageName to fill the log; a fragment that overrides
     * neither sends empty page fields from uniteLog.
     */
    protected String getPage(){
        return "";
    }

    protected String getPageName(){
        return "";
    }


    /************************转EventBus*********************/
    protected void registerEventBus(){
        // EventBus throws if the same subscriber registers twice, so this check lets the method be
        // called more than once.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because fragments that never called registerEventBus also pass
        // through here, and unregistering them would fail.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the text size setting to the whole root view each time the fragment resumes,
        // not just on creation.
        SgSkinTool.getInstance().changeCcbTextSize(rootView);
    }

    /******************************登录相关*********************************/
    protected boolean isLogin(){
        // Returns true when logged in; otherwise starts the login screen and returns false, so
        // callers can use it as a gate such as if (!isLogin()) return.
        if(LoginConstants.getInstance().isLogin()){
            return true;
        }
        openActivity(new Intent(activity, LoginActivity.class));
        return false;
    }







    /*****************************************金币网路请求******************************/
    protected <T extends SgGoldBaseResponse> void requestGold(String url, String json, boolean fromCache, Class<T> claxx) {
        // The short overload always uses GET.
        requestGold(url, json, fromCache, false, claxx);
    }

    protected <T extends SgGoldBaseResponse> void requestGold(String url, String json, boolean fromCache, boolean isPost, Class<T> claxx) {
        if (fromCache) {
            // The cache key is the URL with slashes swapped for underscores, so
            // "user/store/add/res" reads "user_store_add_res".
            String s = ApiRequestHelper.getInstance().readMockResponse(activity, url.replaceAll("/", "_"));
            if (TextUtils.isEmpty(s)) {
                // Here s is empty, so the toast shows only the prefix.
                showToast("找不到本地数据 = " + s);
            } else {
                SgGoldBaseResponse response = new Gson().fromJson(s, claxx);
                // Code 0 goes to displayGoldResponse, code 10001 is dropped with no message, and
                // any other code shows the server's msg.
                if (response.code == 0) {
                    displayGoldResponse(response);
                } else if (response.code != 10001) {
                    showToast(response.msg);
                }
            }
        } else {
            if (isPost) {
                requestGoldPost(url, json, claxx);
            } else {
                requestGoldGet(url, json, claxx);
            }
        }
    }

    private <T extends SgGoldBaseResponse> void requestGoldPost(String url, String json, Class<T> claxx) {
        // The loading indicator is shown before the call and hidden again in onAfter rather than
        // in onResponse or onError.
        showLoading("加载中");
        ApiRequestHelper.getInstance().doGoldPostRequest(url, json, new SgCallback<T>(claxx) {

            @Override
            public void onAfter(int id) {
                hideLoading();
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are only logged; the user gets no toast, just the loading indicator
                // closing.
                SgUILog.d("onError", "onError " + e.getMessage());
            }

            @Override
            public void onResponse(T response, int id) {
                if (response.code == 0) {
                    displayGoldResponse(response);
                } else if (response.code != 10001) {
                    showToast(response.msg);
                }
            }
        });
    }

    private <T extends SgGoldBaseResponse> void requestGoldGet(String url, String json, Class<T> claxx) {
        showLoading("加载中");
        // Same handling as requestGoldPost, but sent as a GET.
        ApiRequestHelper.getInstance().doGoldGetRequest(url, json, new SgCallback<T>(claxx) {

            @Override
            public void onAfter(int id) {
                hideLoading();
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                SgUILog.d("onError", "onError " + e.getMessage());
            }

            @Override
            public void onResponse(T response, int id) {
                if (response.code == 0) {
                    displayGoldResponse(response);
                } else if (response.code != 10001) {
                    showToast(response.msg);
                }
            }
        });
    }

    /*****************************************网路请求******************************/
    protected <T extends Response> void request(String url, String json, boolean fromCache, Class<T> claxx) {
        // The cached path treats code 0 as success and toasts response.text otherwise, while the
        // network path below only reacts to 10000000, so the two paths use different success
        // codes.
        if (fromCache) {
            String s = ApiRequestHelper.getInstance().readMockResponse(activity, url.replaceAll("/", "_"));
            if (TextUtils.isEmpty(s)) {
                showToast("找不到本地数据 = " + s);
            } else {
                Response response = new Gson().fromJson(s, claxx);
                if (response.code == 0) {
                    displayResponse(response);
                } else {
                    showToast(response.text);
                }
            }
        } else {
            request(url, json, claxx);
        }
    }

    protected <T extends Response> void request(String url, SgBaseRequest request, Class<T> claxx) {
        // Serializes the request object with Gson and hands the string to the JSON overload.
        request(url, new Gson().toJson(request), claxx);
    }

    protected <T extends Response> void request(String url, String json, Class<T> claxx) {
        // Logs the URL and the full request body before sending.
        SgUILog.d("url = " + url + "   json = " + json);
        showLoading("加载中");
        ApiRequestHelper.getInstance().doRopPostRequest(url, json, new SgCallback<T>(claxx) {

            @Override
            public void onAfter(int id) {
                // The add and delete requests clear their guard flags here, so a repeat is ignored
                // until its request ends, whether it succeeded or failed.
                if(url.contains("user/store/add/res")){
                   TaskManager.getInstance().hasShownTip = false;
                }
                if(url.contains("user/store/del/res")){
                   TaskManager.getInstance().hasRequested = false;
                }
                hideLoading();
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                SgUILog.d("onError", "onError " + e.getMessage());
            }

            @Override
            public void onResponse(T response, int id) {
                // Any other code produces no toast and no display call, so failures show nothing
                // to the user.
                if (response.code == 10000000) {//成功
                    displayResponse(response);
                }
            }
        });
    }

    protected <T extends Response> void displayResponse(T response) {
        // The base version reacts only to favourite add and delete replies; an override that skips
        // super loses their toasts and flag resets.
        if (response == null) return;
        if (response instanceof UserStoreAddResponse) {
            // The add guard is cleared here as well as in onAfter.
            TaskManager.getInstance().hasShownTip = false;
            showToast("已添加到我的喜欢");
        } else if (response instanceof UserStoreDelResponse) {
            TaskManager.getInstance().hasRequested = false;
            showToast("已取消喜欢");
        }
    }

    /**
     * 删除我的喜好
     * @param resVo 资源
     */
    protected void delUserStore(ResVo resVo,int resType){
        // While hasRequested is true, further deletes return at once; the flag is set before
        // sending so a quick second call is already blocked.
        if(TaskManager.getInstance().hasRequested)return;
        TaskManager.getInstance().hasRequested = true;
        UserStoreDelRequest request = new UserStoreDelRequest();
        request.resType = resType;
        request.userId = LoginConstants.getInstance().getUserId();
        // Delete sends the code inside a one-element array, whereas add sends a single resCode.
        request.codes = new String[]{resVo.code};
        request("user/store/del/res", request, UserStoreDelResponse.class);
        // Reports the SHARE task as finished for this resource right after request is called, not
        // from its reply, so it runs whether or not the delete succeeds.
        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.SHARE.getType(), resVo.code);
    }

    /**
     * 添加到我的喜好
     * @param resVo 资源
     */
    protected void addUserStore(ResVo resVo,int resType) {
        // The same guard pattern as delete, using hasShownTip.
        if (TaskManager.getInstance().hasShownTip) return;
        TaskManager.getInstance().hasShownTip = true;
        UserStoreAddRequest request = new UserStoreAddRequest();
        request.resType = resType;
        request.userId = LoginConstants.getInstance().getUserId();
        request.resCode = resVo.code;
        request("user/store/add/res", request, UserStoreAddResponse.class);
        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.SHARE.getType(), resVo.code);
    }

    protected <T extends SgGoldBaseResponse> void displayGoldResponse(T response) {
        if (response == null) return;
        // For GoldTaskPostResponse the gold toast needs data, but the TaskFinishEvent is posted
        // even when data is null.
        if (response instanceof GoldTaskPostResponse) {
            GoldTaskPostResponse response1 = (GoldTaskPostResponse) response;
            if (response1.data != null) {
                showToast("已获得" + response1.data.gold_num + "金币");
            }
            EventBus.getDefault().post(new TaskFinishEvent());
        }
    }
    /********************************获取buffer**********************************/
    public String getDefaultResult(Context context, String filename) {
        // Returns an empty string when the asset is missing or reading fails, so callers get no
        // null from this path.
        String resultString = "";
        InputStream is = asset_getFile(context, filename);
        if (is != null) {
            try {
                resultString = stream_2String(is, null);
                SgUILog.d("resultString=", resultString);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return resultString;
        }
        return resultString;
    }

    public InputStream asset_getFile(Context context, String filename) {
        InputStream result = null;
        try {
            // On a missing file this logs and returns null, which callers must check.
            result = context.getAssets().open(filename);
        } catch (IOException ioe) {
            SgUILog.e("asset:", filename + ",no exist");
        }
        return result;
    }

    public String stream_2String(InputStream is, String charset) throws IOException {
        if (is == null) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int ioe;
        // Reads one byte at a time until -1 and decodes only at the end, so multi-byte UTF-8
        // characters are never split.
        while ((ioe = is.read()) != -1) {
            bos.write(ioe);
        }
        bos.close();
        // A null charset falls back to UTF-8.
        return bos.toString(charset == null ? "utf-8" : charset);
    }
}
