/*
 * Keeps one shared audio playlist, its current index and its play mode, and turns track requests
 * into playback on AudioPlayerManager. playAt, next, previous and togglePlay all lead into playAt,
 * which picks the track and then plays either a finished download from the audio cache directory
 * or the resource's play URL. When a resource has no play URL yet, fetchPlayUrl asks the server
 * for one and re-enters playRes or download through a callback. Index, mode, playlist, duration
 * and progress are persisted through MmkvStore and ResVoDao. init must run first because it stores
 * the context that the player lookups use and restores that state.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ToastUtils;
import com.cj.commlib.app.BaseCjActivity;
import com.cj.commlib.utils.MmkvStore;
import com.cj.commlib.utils.NetUtils;
import com.cj.commlib.utils.LogUtils2;
import account.AppState;
import com.cj.sg.opera.app.OperaApplication;
import app.activity.ActivityStackManager;
import app.audio2.AudioPlayerManager;
import app.common.DownloadManager2;
import app.common.ResVoDao;
import com.cj.sg.opera.event.AudioPlayerChangeRes;
import net.jalvovia.ApiRequestHelper;
import com.cj.sg.opera.okhttp.base.SgCallback;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.GetPlayUrlRequest;
import com.cj.sg.opera.protocal.bean.source.GetPlayUrlResponse;
import com.cj.sg.opera.protocal.bean.source.UserPlayLogAddRequest;
import com.cj.sg.opera.protocal.bean.source.UserPlayLogAddResponse;
import com.cj.sg.opera.update.UpdateUtil;
import com.cj.sg.opera.service.PlayService;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SgPlayerManager {

    public String cacheDir = DownloadManager2.getInstance().getAudioDir();
    public String tag = "SgPlayerManager";
    public UserPlayLogAddRequest playLogRequest;
    public Context context;
    /**
     * Starts true so that the first prepare of the restored track seeks to the saved progress.
     * playAt clears it once a different track is chosen, and playFromUrl clears it after the seek.
     */
    public boolean firstPlay = true;
    public ResVo currentRes;
    public List<ResVo> playList = new ArrayList<>();
    /**
     * Index into playList. next and previous wrap it back into range, and restorePlayList resets
     * it to 0 when the stored value no longer fits the list.
     */
    public int playIndex = 0;//播放索引
    public int playMode = 0;//播放模式 0按顺序播放 1.随机 2.单曲循环
    /**
     * Guards startService so that PlayService is started once. stopService clears it, so the next
     * playAt starts the service again.
     */
    public boolean serviceStarted;
    public Intent serviceIntent;
    public static SgPlayerManager instance;
    /**
     * Creates the shared instance lazily on the first call, and checks again inside the class lock
     * so that two threads racing here still end up with one instance.
     */
    public static SgPlayerManager getInstance() {
        if (instance == null) {
            synchronized (SgPlayerManager.class) {
                if (instance == null) {
                    instance = new SgPlayerManager();

                }
            }
        }
        return instance;
    }

    private void startService() {
        if (!serviceStarted) {
            serviceStarted = true;
            Context application = OperaApplication.getInstance().getApplicationContext();
            serviceIntent = new Intent(application, PlayService.class);//创建Intent对象
            application.startService(serviceIntent);                      //启动服务
        }
    }

    /**
     * Shows the tip on the activity at the top of the stack. With no activity on the stack, the
     * message is dropped.
     */
    public final void showToast(String text) {
        BaseCjActivity a = ActivityStackManager.getInstance().getTopActivity();
        if (a != null) {
            a.showTip(text);
        }
    }

    /** 开始播放 */
    public void playAt(Context context, int index) {
        // The index is stored before the range check, so an out-of-range index is persisted while
        // currentRes keeps the previous track.
        playIndex = index;
        Log.i(tag, "startAudio: " + context);
        MmkvStore.putInt("audioPlayIndex", playIndex);
        startService();
        ResVo previousRes = currentRes;
        if (playList.size() > playIndex) {
            currentRes = playList.get(playIndex);
        }
        // firstPlay survives only when the same track code is played again, as with the track
        // restorePlayList loaded at launch. For example, if A was restored, playAt on A keeps
        // firstPlay true and seeks, while playAt on B, or a null on either side, clears it.
        if (previousRes == null || currentRes == null
                || !Objects.equals(previousRes.getCode(), currentRes.getCode())) {
            firstPlay = false;
        }
        // The change event is posted before the null check, so listeners refresh even when nothing
        // ends up playing.
        EventBus.getDefault().post(new AudioPlayerChangeRes());
        if (null == currentRes) {
            return;
        }
        // A saveType of 2 is set by download(). The local path here must use the same name as the
        // download: cacheDir + UpdateUtil.getNameFromUrl(playUrl) + ".mp3".
        ResVo savedRes = ResVoDao.getInstance().findByCode(currentRes.getCode());
        if (currentRes.saveType == 2 && savedRes != null && savedRes.getState() == 3) {
            //本地存在就先播放本地的
            playLocal(context, currentRes);
        } else {
            playRes(context, currentRes);
        }
    }

    /**
     * Points the shared player at a URL or local path and prepares it. The player is looked up
     * with the context stored by init.
     */
    public final void playFromUrl(String url) {
        Log.i(tag, "startAudio: " + url);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        AudioPlayerManager.getInstance(context).setUrlSource(urlSource);
        AudioPlayerManager.getInstance(context).prepare();
        // Only the first prepare after creation, for the track restored at launch, seeks to the
        // stored progress, resuming the last session. Other tracks start from the beginning.
        if (firstPlay) {
            firstPlay = false;
            seekTo((int) getProgress());
        }
    }

    public final void playLocal(Context context, ResVo vo) {
        // The file name is derived from the play URL, so the local file is found only while the
        // play URL matches the one used when the download started.
        String filePath = cacheDir + File.separator + UpdateUtil.getNameFromUrl(vo.getPlayUrl()) + ".mp3";
        playFromUrl(filePath);
    }

    /** 播放一个资源 */
    public void playRes(Context context, ResVo resVo) {
        // A resource without a play URL is resolved first. playAfterFetch calls back into playRes,
        // which then sees the URL that fetchPlayUrl stored on the same object and plays it.
        if (resVo == null) {
            return;
        }
        String playUrl = resVo.getPlayUrl();
        if (TextUtils.isEmpty(playUrl)) {
            fetchPlayUrl(context, resVo, () -> playAfterFetch(context, resVo));
            return;
        }
        // With no network, addPlayLog shows a toast and returns, but playback below still goes
        // ahead.
        addPlayLog(context, resVo);
        playFromUrl(playUrl);
    }

    /** 设置播放列表 */
    public void setPlayList(List<ResVo> resVoList) {
        // Replaces the contents in place, keeping the same List object, and rewrites the persisted
        // copy. playIndex and currentRes are left unchanged.
        playList.clear();
        playList.addAll(resVoList);
        savePlayList();
    }

    /** 暂停播放/开始播放 */
    public void togglePlay(Context context) {
        // Player states 3 and 4 toggle playback. In any other state, the current index is started
        // again through playAt, as long as it lies within the list.
        if (AudioPlayerManager.getInstance(this.context).playerState == 4) {

            AudioPlayerManager.getInstance(this.context).togglePlayback();
        } else if (AudioPlayerManager.getInstance(this.context).playerState == 3) {
            AudioPlayerManager.getInstance(this.context).togglePlayback();

        } else {
            if (playList != null && playList.size() > playIndex) {
                playAt(context, playIndex);
            }
        }
        EventBus.getDefault().post(new AudioPlayerChangeRes());

    }

    /** 播放下一个 */
    public void next(Context context) {

        // Mode 0 advances and wraps past the end to 0: with size 3, index 2 gives 3, which becomes
        // 0. Mode 1 picks any index, possibly the current one. Mode 2 repeats the current track,
        // and an unknown mode falls back to index 0.
        if (playList.size() == 0) {

            return;
        }else {
            int nextIndex = 0;
            switch (playMode) {
                case 0:
                    nextIndex = playIndex + 1;
                    break;
                case 1:
                    Random random = new Random();
                    nextIndex = random.nextInt(playList.size());
                    break;
                case 2:
                    nextIndex = playIndex;
                    break;
                default:
                    break;
            }
            if (nextIndex >= playList.size()) {
                nextIndex = 0;
            }
            playAt(context, nextIndex);
        }
    }

    /** 播放上一个 */
    public void previous(Context context) {
        // This mirrors next. In mode 0, stepping back from index 0 gives -1, which wraps to the
        // last item (size 3 gives 2), and unknown modes go to index 0.
        if (playList.size() == 0) {
            return;
        }
        int previousIndex = 0;
        switch (playMode) {
            case 0:
                previousIndex = playIndex - 1;
                break;
            case 1:
                Random random = new Random();
                previousIndex = random.nextInt(playList.size());
                break;
            case 2:
                previousIndex = playIndex;
                break;
            default:
                break;
        }
        if (previousIndex < 0) {
            previousIndex = playList.size() - 1;
        }
        playAt(context, previousIndex);
    }

    /** 切换播放模式 */
    public void cyclePlayMode() {
        //播放模式 0按顺序播放 1.随机 2.单曲循环
        playMode += 1;
        // Cycles through 0, 1, 2 and back to 0, and stores the value under the key that init reads
        // back.
        playMode = playMode % 3;
        MmkvStore.putInt("audioPlayStyle", playMode);
    }

    /** 下载一个资源 */
    public void download(Context context, ResVo resVo) {
        // As in playRes, a missing play URL is fetched first, and download is called again through
        // downloadAfterFetch.
        if (resVo == null) {
            return;
        }
        String playUrl=resVo.getPlayUrl();
        if (TextUtils.isEmpty(playUrl)) {
            fetchPlayUrl(context, resVo, () -> downloadAfterFetch(context, resVo));
            return;
        }


        ResVo vo = ResVoDao.getInstance().findByCode(resVo.getCode());
        // Only a saved record in state 2 or 3 stops a new download. Any other state, or no record
        // at all, starts the download again.
        if (vo != null && vo.isSaved()) {
            //正在下载
            if (vo.getState() == 2) {
                ToastUtils.showShort("下载中");
                return;
            }
            if (vo.getState() == 3) {
                ToastUtils.showShort("已下载");
                return;
            }
        }
        // The record is marked as state 2 and saved before the transfer starts, so a second call
        // while it runs hits the state-2 check above.
        resVo.state = 2;
        resVo.saveType = 2;
        resVo.save();
        ApiRequestHelper.getInstance().downloadFile(resVo.getCode(), playUrl, cacheDir,
                UpdateUtil.getNameFromUrl(playUrl) + ".mp3");
        showToast("开始下载");
    }

    /** 下载当前这个资源 */
    public void downloadCurrent(Context context) {
        download(context, currentRes);
    }

    public interface SuccessCallback {

        void onSuccess();
    }

    /**
     * The callback runs only when the server answers with code 10000000 and a non-empty playurl,
     * after that URL has been written into resVo. No network, a request error, a null playres or
     * an empty URL all end without calling it.
     */
    public final void fetchPlayUrl(Context context, ResVo resVo, SuccessCallback s){
        if (!NetUtils.isNetworkAvailable(context)) {
            showToast("当前无网络连接");
            return;
        }
        GetPlayUrlRequest request= new GetPlayUrlRequest();
        request.resCode = resVo.code;
        request.userId = AppState.getInstance().getUserInfo().getUserId();
        String jsonStr= new Gson().toJson(request);
        ApiRequestHelper.getInstance().doRopPostRequest("play/get/playurl", jsonStr,
                new SgCallback<GetPlayUrlResponse>(GetPlayUrlResponse.class) {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils2.log("onError", "onError " + e.getMessage());
                    }

                    @Override
                    public void onResponse(GetPlayUrlResponse response, int id) {
                        if (response.code == 10000000) {
                            if (null == response.playres) {
                                return;
                            }
                            if (!TextUtils.isEmpty(response.playres.playurl)){
                                resVo.setPlayUrl(response.playres.playurl);
                                s.onSuccess();
                            }
                        }else{
                            // Any other response code shows the server's text to the user.
                            SgPlayerManager.this.showToast(response.text);

                        }
                    }
                });
    }

    /**
     * Must run before the playback methods, since they look up AudioPlayerManager with the context
     * stored here. It restores the index and mode, then the playlist, and registers a timeout
     * listener that reports the current track to TaskManager.
     */
    public void init(Context context){
        this.context = context;
        playIndex = MmkvStore.getIntWithDefault("audioPlayIndex", 0);
        //播放模式  0按顺序播放 1.随机 2.单曲循环
        playMode = MmkvStore.getIntWithDefault("audioPlayStyle", 0);
        restorePlayList();
        AudioPlayerManager.getInstance(this.context)
                .setTimeoutListener(() -> reportAudioTask());
    }

    public void stopService() {
        Context application = OperaApplication.getInstance().getApplicationContext();
        // Clearing the flag lets the next startService call build a new intent and start the
        // service again.
        application.stopService(serviceIntent);
        serviceStarted = false;
    }

    public void pause() {
        AudioPlayerManager.getInstance(context).pause();
    }

    public void releasePlayer() {
        AudioPlayerManager.getInstance(context).release();
    }

    /**
     * Loads the stored list only when the in-memory list is empty, then clamps playIndex so that
     * negative or past-the-end values become 0 (stored 5 with 3 items gives 0). With an empty
     * list, currentRes is left unchanged.
     */
    public void restorePlayList() {
        int size = playList.size();
        if (size == 0) {
            List<ResVo> vos = ResVoDao.getInstance().findPlayList();
            playList.addAll(vos);
        }
        if (playList.size() > 0) {
            if (playIndex < 0) {
                playIndex = 0;
            }
            if (playList.size() > playIndex) {
                currentRes = playList.get(playIndex);
            } else {
                playIndex = 0;
                currentRes = playList.get(0);
            }
        }
        EventBus.getDefault().post(new AudioPlayerChangeRes());
    }

    public final void addPlayLog(Context context, ResVo vo){
        // The network check is skipped while init has not yet stored a context.
        if (this.context != null && !NetUtils.isNetworkAvailable(this.context)) {
            showToast("当前无网络连接");
            return;
        }
        // The request object is reused across calls. userId is filled in only when the object is
        // first created, and each call overwrites just the resource fields.
        if (playLogRequest == null) {
            playLogRequest = new UserPlayLogAddRequest();
            playLogRequest.userId = AppState.getInstance().getUserInfo().getUserId();
        }
        playLogRequest.resType = 2;
        playLogRequest.resCode = vo.code;
        playLogRequest.allTime = vo.allTime;
        String jsonStr= new Gson().toJson(playLogRequest);
        ApiRequestHelper.getInstance().doRopPostRequest("user/play/add/res", jsonStr,
                new SgCallback<UserPlayLogAddResponse>(UserPlayLogAddResponse.class) {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils2.log("onError", "onError " + e.getMessage());
                    }

                    @Override
                    public void onResponse(UserPlayLogAddResponse response, int id) {
                        int code = response.code;
                    }
                });
    }
    /**
     * Duration and progress live in MmkvStore rather than in fields, so they survive restarts.
     * getProgress feeds the one-time seek in playFromUrl and returns 0 when nothing has been
     * saved.
     */
    public void setDuration(int v){
        MmkvStore.putInt("getDuration", v);
    }
    public int getDuration(){
        return MmkvStore.getIntWithDefault("getDuration", 0);
    }
    public void seekTo(int v){
        AudioPlayerManager.getInstance(context).seekTo(v);
    }
    public long getProgress(){
        return MmkvStore.getLongWithDefault("getProgress", 0);
    }
    public void saveProgress(long value){
        MmkvStore.putLong("getProgress", value);
    }
    /** 缓存播放列表 */
    public void savePlayList() {
        // The stored playlist is wiped first so that the stored copy matches playList. Each item
        // is then tagged 2 and saved, and restorePlayList reads the list back through
        // findPlayList.
        clearPlayList();
        for (ResVo vo : playList) {
            vo.playListTag = 2;
            vo.save();
        }
    }
    public void clearPlayList() {
        ResVoDao.getInstance().clearPlayList();
    }

    public AliPlayer getPlayer() {
        return AudioPlayerManager.getInstance(context).getPlayer();
    }

    private void downloadAfterFetch(Context context,ResVo resVo){
        download(context,resVo);
    }

    /**
     * Runs from the player's timeout listener registered in init, and reports the code of
     * whichever track is current at that moment.
     */
    private void reportAudioTask() {
        TaskManager.getInstance()
                .onTaskFinished(TaskManager.TaskType.AUDIO.getType(),
                        currentRes.code);
    }
    private void playAfterFetch(Context context,ResVo resVo){
        playRes(context,resVo);
    }

    public int getPlayerState() {
        return AudioPlayerManager.getInstance(context).playerState;
    }
}
