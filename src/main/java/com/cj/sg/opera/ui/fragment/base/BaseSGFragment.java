/*
 * Shared base for the app's fragments: it reuses the host activity's ActivityOpener, unregisters
 * EventBus on destroy, and, when a subclass enables it, reports page start and end to
 * MobclickAgent. Protocol calls go through postRequest, which serialises to JSON, then postJson,
 * and a success response reaches the overridable onResponse. Gold calls go through loadData, which
 * reads a local mock file or sends a GET or POST, and a success response reaches
 * handleGoldResponse. The TaskManager singleton flags hasShownTip and hasRequested block a second
 * favourite add or remove while one is pending, and postJson clears them when the request ends.
 */
package com.cj.sg.opera.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cj.commlib.app.BaseCjFragment;
import com.cj.commlib.utils.TextStyleManager;
import com.cj.commlib.utils.LogUtils2;
import com.dr.iptv.msg.req.LogMsgBean;
import com.cj.sg.opera.protocal.base.SgBaseRequest;
import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;
import com.cj.sg.opera.protocal.bean.gold.GoldTaskPostResponse;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.req.UniteLogRequest;
import com.cj.sg.opera.protocal.bean.source.UniteLogResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreAddResponse;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelRequest;
import com.cj.sg.opera.protocal.bean.source.UserStoreDelResponse;
import com.cj.sg.opera.ui.activity.base.BaseSGActivity;
import com.cj.sg.opera.ui.activity.login.LoginActivity;
import com.cj.sg.opera.utils.TaskManager;
import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import net.jalvovia.ApiRequestHelper;

import com.cj.sg.opera.okhttp.base.SgCallback;

import app.common.ActivityOpener;

import account.AppState;

import com.cj.sg.opera.event.TaskFinishEvent;

import log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseSGFragment extends BaseCjFragment
{
    /**
     * Static, so every instance shares it: it holds the class name of the page last started with
     * MobclickAgent, so the next resume can end that page first.
     */
    public static String lastPageName;

    /**
     * Null until onCreate runs, which fills it from the host activity or creates a new opener.
     */
    public ActivityOpener dialogManager;

    /**
     * Set true in onResume and false in onPause.
     */
    public boolean isResumed;

    public String visitType = "visit";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Logger.d(TAG,"onCreate: "+this);

        // The fragment is attached before onCreate runs, so requireActivity returns the host here.
        FragmentActivity activity = this.requireActivity();
        if(activity instanceof BaseSGActivity){
            BaseSGActivity baseSGActivity = (BaseSGActivity) activity;
            dialogManager = baseSGActivity.helper;
        }

        // Fallback for when the host is not a BaseSGActivity or its helper is null.
        if(dialogManager == null){
            dialogManager = new ActivityOpener(this.getActivity());
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        //取消注册eventBus
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);


    }


    public void registerEventBus(){
        // Registration is opt-in; the check makes repeated calls harmless, since EventBus throws
        // when the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        isResumed = false;

        // Tracking runs only when a subclass overrides isPageTrackingEnabled to return true.
        if(isPageTrackingEnabled()){
            //umeng页面统计
            String name = this.getClass().getName();
            // Ends the page only if this fragment is still the last one started; if another
            // fragment has resumed since, its onResume has already ended this page.
            if((! TextUtils.isEmpty(lastPageName)) && lastPageName.equals(name)){
                MobclickAgent.onPageEnd(name);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        isResumed = true;

        // Reapplies the text style settings to the inherited activity on every resume.
        TextStyleManager.getInstance().refreshActivity(activity);

        if(isPageTrackingEnabled()){
            //统计页面
            if(! TextUtils.isEmpty(lastPageName)) {
                MobclickAgent.onPageEnd(lastPageName);
            }

            lastPageName = this.getClass().getName();
            MobclickAgent.onPageStart(this.getClass().getName());
        }
    }


    public boolean isPageTrackingEnabled(){
        return false;
    }

    /**
     * getPage and getPageName supply the page fields that uploadLog sends; both are empty by
     * default.
     */
    protected String getPage() {
        return "";
    }

    protected String getPageName() {
        return "";
    }

    /**
     * msg is itself a JSON string, so the LogMsgBean is encoded twice inside the request
     * body.
     */
    public void uploadLog(String mode, String visitType)
    {
        Gson gson = new Gson();
        UniteLogRequest request = new UniteLogRequest();
        request.logType = mode;
        LogMsgBean collectDataBean = new LogMsgBean();
        collectDataBean.page = getPage();
        collectDataBean.pageName = getPageName();
        request.msg = gson.toJson(collectDataBean);
        String json = gson.toJson(request);
        // Sent through postJson, so the loading indicator shows and a success response also
        // reaches onResponse.
        postJson("log/unite/log", json, UniteLogResponse.class);
    }

    /**
     * Returns true when the user is logged in; otherwise it opens LoginActivity and returns false,
     * so callers should stop the action on false.
     */
    public boolean ensureLoggedIn()
    {
        if(AppState.getInstance().getUserInfo().isLoggedIn())
        {
            return true;
        }

        Intent intent = new Intent(activity, LoginActivity.class);
        this.openActivity(intent);
        return false;
    }

    public <T extends SgGoldBaseResponse> void loadDataWithCache(String url, String json, boolean isLocal, Class<T> clazz) {
        // isPost is always false here, so the network path always uses GET.
        loadData(url, json, isLocal, false, clazz);
    }


    public <T extends SgGoldBaseResponse> void loadData(String url, String json, boolean isLocal, boolean isPost, Class<T> clazz) {
        if (isLocal)
        {
            // The mock file name comes from the url with every slash replaced by an underscore,
            // e.g. "gold/task/list" becomes "gold_task_list".
            String url2 = url.replaceAll("/","_");
            String local = ApiRequestHelper.getInstance().readMockResponse(activity, url2);
            // A missing or empty mock shows a toast and returns without calling
            // handleGoldResponse.
            if (TextUtils.isEmpty(local))
            {
                showToast("找不到本地数据 = " + local);
                return;
            }

            Gson gson = new Gson();
            SgGoldBaseResponse goldBaseResponse = gson.fromJson(local, clazz);

            // Code 0 goes to handleGoldResponse, 10001 is dropped without a toast, and any other
            // code shows the server msg; both network callbacks below use the same rule.
            int code = goldBaseResponse.code;
            if (code == 0)
            {
                //成功了
                handleGoldResponse(goldBaseResponse);
            }
            else if(code == 10001)
            {
                //10001 不提示
            }
            else
            {
                showToast(goldBaseResponse.msg);
            }
        }
        else
        {
            if (isPost)
            {
                requestGoldDirect(url, json, clazz);
            } else
            {
                requestGoldResponse(url, json, clazz);
            }

        }
    }


    private <T extends SgGoldBaseResponse> void requestGoldResponse(String url, String json, Class<T> clazz) {
        // onAfter hides the indicator once the call ends, whether it got a response or an error.
        showLoading("加载中");
        ApiRequestHelper.getInstance().doGoldGetRequest(url, json, new SgCallback<T>(clazz)
        {

            @Override
            public void onAfter(int id)
            {
                hideLoading();
                super.onAfter(id);
            }

            @Override
            public void onResponse(T goldBaseResponse, int id)
            {
                int code = goldBaseResponse.code;
                if (code == 0)
                {
                    //成功了
                    handleGoldResponse(goldBaseResponse);
                }
                else if(code == 10001)
                {
                    //10001 不提示
                }
                else
                {
                    showToast(goldBaseResponse.msg);
                }
            }

            // Errors are only logged: no toast is shown and handleGoldResponse is not called.
            @Override
            public void onError(Call call, Exception e, int id)
            {
                LogUtils2.debug("onError", "onError " + e.getMessage());
            }
        });
    }


    /**
     * The POST form of requestGoldResponse with the same code handling; final, so subclasses
     * cannot override it.
     */
    public final <T extends SgGoldBaseResponse> void requestGoldDirect(String url, String json, Class<T> clazz) {

        showLoading("加载中");
        ApiRequestHelper.getInstance().doGoldPostRequest(url, json, new SgCallback<T>(clazz)
        {

            @Override
            public void onAfter(int id)
            {
                hideLoading();
                super.onAfter(id);
            }

            @Override
            public void onResponse(T goldBaseResponse, int id)
            {
                int code = goldBaseResponse.code;
                if (code == 0)
                {
                    //成功了
                    handleGoldResponse(goldBaseResponse);
                }
                else if(code == 10001)
                {
                    //10001 不提示
                }
                else
                {
                    showToast(goldBaseResponse.msg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                LogUtils2.debug("onError", "onError " + e.getMessage());
            }
        });
    }

    public <T extends Response> void postRequest(String api, SgBaseRequest request, final Class<T> clazz) {
        Gson gson = new Gson();
        // The request object is serialised with Gson, so its field names become the JSON keys of
        // the body.
        String json = gson.toJson(request);
        postJson(api, json, clazz);
    }

    public <T extends Response> void postJson(String url, String json, final Class<T> clazz) {
        LogUtils2.print("url = " + url + "   json = " + json);
        showLoading("加载中");
        ApiRequestHelper.getInstance().doRopPostRequest(url, json, new SgCallback<T>(clazz)
        {

            @Override
            public void onAfter(int id)
            {
                // The url substring tells which guard to clear; doing it in onAfter releases the
                // flag even when the request failed or returned a non-success code, so the user
                // can try again.
                if (url.contains("user/store/add/res"))
                {
                    TaskManager.getInstance().hasShownTip = false;
                }
                else if (url.contains("user/store/del/res"))
                {
                    TaskManager.getInstance().hasRequested = false;
                }
                hideLoading();
                super.onAfter(id);
            }

            @Override
            public void onResponse(T response, int id)
            {
                // Only code 10000000 reaches onResponse; any other code is dropped with no toast.
                if (response.getCode() == 10000000)
                {
                    BaseSGFragment.this.onResponse(response);
                }

            }

            @Override
            public void onError(Call call, Exception e, int id)
            {
                LogUtils2.debug("onError", "onError " + e.getMessage());
            }
        });
    }

    public <T extends SgGoldBaseResponse> void handleGoldResponse(T response)
    {
        // Only GoldTaskPostResponse is acted on; null and every other type do nothing.
        if (response == null)
        {
            return;
        }



        if (response instanceof GoldTaskPostResponse)
        {
            GoldTaskPostResponse taskPostResponse = (GoldTaskPostResponse) response;
            if (taskPostResponse.data != null)
            {
                // The toast needs data, but the TaskFinishEvent below is posted even when data is
                // null.
                showToast("已获得" + taskPostResponse.data.gold_num + "金币");
            }

            EventBus.getDefault().post(new TaskFinishEvent());

        }
    }

    /**
     * Receives each successful response of postJson/postRequest. Subclasses override it to show
     * their own responses and call super to keep the favourite toasts and flag resets.
     */
    public <T extends Response> void onResponse(T response)
    {
        if (response == null)
        {
            return;
        }
        if (response instanceof UserStoreAddResponse)
        {
            // Also cleared in postJson's onAfter; clearing it here as well keeps subclasses that
            // call super consistent.
            TaskManager.getInstance().hasShownTip = false;
            showToast("已添加到我的喜欢");
        }
        else if (response instanceof UserStoreDelResponse)
        {
            TaskManager.getInstance().hasRequested = false;
            showToast("已取消喜欢");
        }
    }

    /**
     * Returns null instead of throwing when the asset is missing, so callers must check it as
     * readAssetText does; the caller owns the stream.
     */
    public InputStream openAsset(Context context, String fileName)
    {
        try
        {
            AssetManager manager = context.getAssets();
            InputStream in = manager.open(fileName);
            return in;
        }
        catch(IOException e)
        {
            LogUtils2.error("asset:",fileName+",no exist");
            return null;
        }
    }


    public void addResToFavorites(ResVo resVo, int resType) {
        //上一次请求未结束时不再重复请求
        if(TaskManager.getInstance().hasShownTip)
        {
            return;
        }
        TaskManager.getInstance().hasShownTip = true;

        UserStoreAddRequest userStoreAddRequest = new UserStoreAddRequest();
        userStoreAddRequest.resType = resType;
        userStoreAddRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        userStoreAddRequest.resCode = resVo.code;
        postRequest("user/store/add/res", userStoreAddRequest, UserStoreAddResponse.class);
        // The task is reported to TaskManager as soon as the request is sent, not after the server
        // confirms it.
        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.SHARE.getType(), resVo.code);
    }

    public void removeResFromFavorites(ResVo resVo, int resType) {
        // Same in-flight guard as addResToFavorites, using hasRequested, which postJson clears for
        // the delete url.
        if(TaskManager.getInstance().hasRequested)
        {
            return;
        }
        TaskManager.getInstance().hasRequested = true;

        UserStoreDelRequest delRequest = new UserStoreDelRequest();
        delRequest.resType = resType;
        delRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        // The delete call takes an array of codes; here it holds a single code.
        delRequest.codes = new String[]{resVo.code};
        postRequest("user/store/del/res", delRequest, UserStoreDelResponse.class);
        TaskManager.getInstance().onTaskFinished(TaskManager.TaskType.SHARE.getType(),resVo.code);
    }

    public void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        Logger.d(TAG,"replaceFragment: "+fragment);

        // A null fragment does nothing; the transactions below use the child fragment manager, so
        // the container must be in this fragment's view.
        if(fragment != null){

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(containerViewId, fragment, tag);
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change may
            // be lost if state is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void addFragment(@IdRes int containerViewId, @NonNull Fragment fragment, @Nullable String tag) {
        Logger.d(TAG,"addFragment: "+fragment);
        if(fragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(containerViewId, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void removeFragment(Fragment fragment) {
        Logger.d(TAG,"removeFragment: "+fragment);

        // Unlike add and replace there is no null check, so the fragment must not be null.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Returns "" when the asset is missing or reading fails; passing a null encoding decodes the
     * text as UTF-8.
     */
    public String readAssetText(Context paramContext, String paramString)
    {
        InputStream localInputStream = this.openAsset(paramContext, paramString);
        if (localInputStream == null) {
            return "";
        }
        try
        {
            String resultString = readStream(localInputStream, null);
            LogUtils2.debug("resultString=", resultString);
            return resultString;
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        return "";
    }

    /**
     * Returns null for a null stream; otherwise it reads one byte at a time until read returns -1
     * and decodes the bytes with encode, or "utf-8" when encode is null; the input stream is left
     * open.
     */
    public String readStream(InputStream is, String encode)
            throws IOException
    {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        for (;;)
        {
            int i = is.read();
            if (i == -1) {
                break;
            }
            localByteArrayOutputStream.write(i);
        }
        localByteArrayOutputStream.close();
        String str;
        if (encode == null) {
            str = "utf-8";
        }
        else {
            str = encode;
        }
        return localByteArrayOutputStream.toString(str);
    }

}
