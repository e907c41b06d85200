/*
 * Binds stored download records (ResVo) to list rows, showing download state text, copy status,
 * name and image, and routes row, copy and delete taps. A row tap on a record not in state 3 sends
 * an HTTP GET to its play URL. On code 200 the record is reset and an HLS download starts through
 * DownloadManager2; any other code goes to retryDownload, which deletes the stored record, reloads
 * the play URL and saves and downloads again. onDownloadProgress and onDownloadSizeChanged copy
 * M3U8Task data into items whose play URL matches, then refresh those rows on the Activity's UI
 * thread.
 */
package com.cj.sg.opera.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cj.sg.opera.R;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.vo.PlayResVo;

import app.common.CommonUtils;
import app.common.DownloadManager2;
import app.common.GlideUtils;
import app.common.HttpClientUtil;
import app.common.ResVoDao;
import app.playback.CopyManager;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import callback.ClickCallback;
import loader.ResLoaderImpl;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoLocalAdapter extends BaseQuickAdapter<ResVo, BaseViewHolder> {
  public ClickCallback<View> viewClickListener;
  public OnLocalItemClickListener itemClickListener;
  /**
   * Log tag for the state trace in onItemClick.
   */
  public String tag = VideoLocalAdapter.class.getSimpleName();

  public VideoLocalAdapter(List<ResVo> files) {
    super(R.layout.item_local_video, files);
  }

  /**
   * Forwards the copy tap with the copy view and the holder's current binding position; with no
   * listener set the tap is ignored.
   */
  private void onCopyClick(TextView copyTv, BaseViewHolder holder, View view) {
    if (viewClickListener != null) {
      viewClickListener.onItemClick(this, copyTv, holder.getBindingAdapterPosition());
    }
  }

  /**
   * Same forwarding as the copy tap, passing the delete view, so the listener tells the two apart
   * by the view it receives.
   */
  private void onDeleteClick(View del, BaseViewHolder holder, View view) {
    if (viewClickListener != null) {
      viewClickListener.onItemClick(this, del, holder.getBindingAdapterPosition());
    }
  }

  private void onDownloadResult(
      ResVo vo, int code, String body, String[] requestHeaderValues) {
    // Only code 200 counts as success; state and progress go back to 0 before the URL and code
    // reach downloadHls. Any other code retries by code through retryDownload.
    if (code == 200) {
      vo.setState(0);
      vo.setProgress(0f);
      DownloadManager2.getInstance().downloadHls(vo.getPlayUrl(), vo.getCode());
    } else {
      retryDownload(vo.getCode());
    }
  }

  private void onItemClick(ResVo vo, BaseViewHolder holder, View view) {
    int state = vo.state;
    Log.i(tag, "convert: state= " + state);
    // A toast and return only when the URL is already downloading and the state is 2; state 2
    // without an active download falls through and starts a new request.
    if (DownloadManager2.getInstance().isDownloading(vo.getPlayUrl())) {
      if (state == 2) {
        ToastUtils.showShort("正在下载中");
        return;
      }
    }

    // State 3 (shown as "下载完成") goes to itemClickListener; every other state, including 4, 5, 6
    // and -1, requests the play URL again.
    if (state != 3) {
      //准备创建下载任务
      HttpClientUtil.get(
          vo.getPlayUrl(),
          (code1, body, requestHeaderValues) ->
              onDownloadResult(vo, code1, body, requestHeaderValues));
    } else {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(vo, holder.getBindingAdapterPosition());
      }
    }
  }

  @Override
  public void convert(@NotNull BaseViewHolder viewHolder, @NotNull ResVo vo) {
    String state1 = "";
    switch (vo.state) {
      case 4:
        state1 = "点击重试";
        break;
      case 3:
        state1 = "下载完成";
        break;
      case 1:
        state1 = "下载准备中";
        break;
      case 0:
        state1 = "默认状态";
        break;
      case 5:
        state1 = "下载暂停";
        break;
      case 6:
        state1 = "空间不足";
        break;
      case 2:
        // Progress is a fraction scaled by 10000 to get the number of decimals kept: below 10000
        // and above 1000 keeps 1, up to 1000 keeps 2, and 10000 or more keeps 0. Example: 0.456
        // gives 4560 and keepParm 1, then divideSafely divides by 100.0.
        float progress3 = vo.getProgress() * 10000;
        int keepParm = 0;
        if (progress3 < 10000) {
          if (progress3 > 1000) {
            keepParm = 1;
          } else {
            keepParm = 2;
          }
        }

        double result =
            CommonUtils.divideSafely(progress3, 100.0, keepParm, 4);

        String progressText = "下载中" + result;
        state1 = progressText + "%";
        break;
      case -1:
        state1 = "下载排队";
        break;
      // Unlisted states leave the state text empty.
      default:
        break;
    }

    viewHolder.setText(R.id.txtState, state1);

    // An empty path for this code shows a toast and returns, so the copy text, name, image and
    // click listeners keep whatever an earlier bind of this reused holder set.
    String mediaName = CopyManager.getInstance().getLocalPathById(vo.getCode());

    String s = "";
    TextView copyTv = viewHolder.getView(R.id.text_view_copy);
    if (TextUtils.isEmpty(mediaName)) {
      ToastUtils.showShort("拷贝文件名异常");
      return;
    } else {
      // Copy text is chosen in this order: a ".ts" file means complete; a ".temp" file with
      // progress above 0 shows the percent; no file while CopyManager is copying and progress is
      // exactly -1 means waiting. Otherwise it offers a copy to the U disk when CopyManager has a
      // cache dir, or to the phone when it has none.
      float copyProgress = vo.getCopyProgress();
      String progress1 = NumberUtils.format(copyProgress * 100, 2);
      boolean isUdiskCopy = !TextUtils.isEmpty(CopyManager.getInstance().getCacheDir());
      s = "拷贝到" + (isUdiskCopy?"U盘":"手机");
      if (isFileExists(mediaName + ".ts")) {
        s = "拷贝完成";
      } else {
        if (isFileExists(mediaName + ".temp")) {
          if (copyProgress > 0) {
            s = "进度:" + progress1 + "%";
          }
        } else {
          if (CopyManager.getInstance().isCopying(vo)) {
            if (copyProgress == -1) {
              s = "等待拷贝";
            }
          }
        }
      }
    }
    copyTv.setText(s);


    String newName = vo.name;
    String oldName = ((TextView) (viewHolder.getView(R.id.txtName))).getText().toString();
    // The name is set only when it is empty or differs from the text already shown; the image
    // and listeners are bound to this vo on every bind.
    if (TextUtils.isEmpty(newName) || !newName.equals(oldName)) {
      viewHolder.setText(R.id.txtName, newName);
    }
    ImageView imgVdo = viewHolder.getView(R.id.imageLogo);
    // The listeners below capture this vo and holder, so each bind replaces the handlers from the
    // item last bound to the holder.
    GlideUtils.loadUrl(vo.image, imgVdo);

    copyTv.setOnClickListener(
        (view) -> {
          onCopyClick(copyTv, viewHolder, view);
        });

    View del = viewHolder.getView(R.id.text_view_del);
    del.setOnClickListener(
        (view) -> {
          onDeleteClick(del, viewHolder, view);
        });

    viewHolder.itemView.setOnClickListener(
        (view) -> {
          onItemClick(vo, viewHolder, view);
        });
  }

  /**
   * True only for an existing regular file; a directory with that path gives false.
   */
  public final boolean isFileExists(String fullMkvFile) {
    File file = new File(fullMkvFile);
    return file.isFile() && file.exists();
  }

  /**
   * Runs on the caller's thread, including the 100 ms sleep. The record looked up before the
   * delete is passed to the load callback, so a code with no stored record makes saveLocalVideo do
   * nothing.
   */
  public final void retryDownload(String code) {
    ResLoaderImpl loader = new ResLoaderImpl();
    ResVoDao dao = ResVoDao.getInstance();
    ResVo localVo = dao.findByCode(code);
    if (localVo != null) {
      localVo.delete();
    }
    try {
      Thread.sleep(100);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    loader.loadPlayUrl(
        code,
        1,
        (playRes, playUrl, reqId) -> saveLocalVideo(localVo, code, playRes, playUrl, reqId),
        0);
  }

  /**
   * Saves the deleted record again with saveType 3 and the new play URL, then starts the HLS
   * download under the same code. A null entity skips both steps.
   */
  public static void saveLocalVideo(
      ResVo localEntity, String code, PlayResVo vo, String vdoPlayUrl, int reqId) {
    if (localEntity != null) {
      localEntity.setSaveType(3);
      localEntity.setPlayUrl(vdoPlayUrl);
      localEntity.save();
      DownloadManager2.getInstance().downloadHls(vdoPlayUrl, code);
    }
  }

  /**
   * False when the item has no play URL, so items without one never match a task.
   */
  public final boolean isItemUrl(String url, int position) {
    ResVo vo = getItem(position);
    String url1 = vo.getPlayUrl();
    return !TextUtils.isEmpty(url1) && url1.equals(url);
  }

  /**
   * Every item whose play URL equals the task's URL is updated, not only the first. Progress,
   * speed and state are persisted with save() before the row is refreshed.
   */
  public void onDownloadProgress(M3U8Task task) {
    for (int i = 0; i < getData().size(); i++) {
      if (isItemUrl(task.getUrl(), i)) {
        ResVo vo = getItem(i);
        vo.progress = task.getProgress();
        vo.speed = task.getSpeed();
        vo.state = task.getState();
        vo.save();
        notifyItemOnUiThread(getItemPosition(vo));
      }
    }
  }

  /**
   * Unlike onDownloadProgress, the size and state change only the in-memory item and are not
   * saved.
   */
  public void onDownloadSizeChanged(M3U8Task task, long fileSize) {
    String url1 = task.getUrl();
    for (int i = 0; i < getData().size(); i++) {
      if (isItemUrl(url1, i)) {
        getItem(i).itemFileSize = fileSize;
        getItem(i).state = task.getState();
        notifyItemOnUiThread(getItemPosition(getItem(i)));
      }
    }
  }

  private void notifyItemAt(int position) {
    notifyItemChanged(position);
  }

  /**
   * getContext() must be an Activity; any other context makes the cast throw ClassCastException.
   */
  public final void notifyItemOnUiThread(int position) {
    ((Activity) getContext()).runOnUiThread(() -> notifyItemAt(position));
  }

  public void setViewClickListener(ClickCallback<View> viewClickListener) {
    this.viewClickListener = viewClickListener;
  }

  public void setItemClickListener(OnLocalItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface OnLocalItemClickListener {
    void onItemClick(ResVo vo, int position);
  }
}
