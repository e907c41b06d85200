/*
 * Shows the header block of a video page as a single-row vlayout adapter. Once setData supplies a
 * ResVo, the adapter reports one item, binds layout_video_top, caches that row's views in public
 * fields and fills them through the refresh methods. Each refresh method null-checks its views, so
 * callers may invoke it before binding; it changes nothing on screen until onBindViewHolder has
 * cached the views. Button clicks go to the owning VideoActivity with the current ResVo. A tap on
 * the description area switches between three and twenty visible lines and re-checks the arrow
 * icon after a short delay.
 */
package com.cj.sg.opera.adapter.dr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.recycler.base.DRViewHolder;
import com.cj.sg.opera.app.OperaApplication;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.ui.activity.video.VideoActivity;

import app.common.CommonUtils;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

public class VideoTopAdapter extends DelegateAdapter.Adapter<DRViewHolder> implements View.OnClickListener {
    public static final String TAG = "VideoTopAdapter";
    public VideoActivity activity;
    /**
     * True when the description is cut off, so the next tap on ll_des expands it to 20 lines;
     * false when it fits, so the next tap collapses it to 3.
     */
    public boolean expandable = false;
    public ImageView moreImage;
    public TextView desText;
    public View desLayout;
    public TextView titleText;
    public TextView artText;
    public TextView playCountText;
    public TextView likeText;
    public ImageView likeImage;
    public TextView collectText;
    public TextView downloadText;
    public TextView projectionText;
    public ImageView collectImage;
    public ImageView projectionImage;
    public ImageView downloadImage;
    public ImageView shareImage;
    public TextView shareText;
    public String subtitle;
    public String source;
    /**
     * Set through setCustomDescription; when non-empty it takes priority over the ResVo's own
     * description in getDescription.
     */
    public String customDescription;
    /**
     * Null until the first setData. While it is null, getItemCount is 0 and every refresh method
     * except refreshDescription returns without touching its views.
     */
    public ResVo videoInfo;

    public VideoTopAdapter(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the flag and the arrow from what CommonUtils.isTextFullyShown reports for desText: all
     * text shown gives the up arrow and nothing to expand, otherwise the right arrow and
     * expandable. It needs desText laid out, which is why postExpandCheck calls it after a delay.
     */
    private void updateExpandState() {
        if (CommonUtils.isTextFullyShown(desText)) {
            expandable = false;
            moreImage.setImageResource(R.mipmap.img_up);
        } else {
            expandable = true;
            moreImage.setImageResource(R.mipmap.img_right);
        }

    }


    public void setData(ResVo data) {
        boolean firstData = videoInfo == null;
        videoInfo = data;

        Log.i(TAG, "setData: ");
        // The first data turns the item count from 0 to 1, so the row has to be created and bound
        // through notifyDataSetChanged; later data reuses the bound views and refreshes them in
        // place.
        if (firstData) {
            notifyDataSetChanged();
        } else {
            refreshAll();
        }
    }

    public final void refreshDescription() {
        if (desLayout != null) {
            boolean hasDes = hasDescription();
            // INVISIBLE rather than GONE keeps the area's space in the layout when there is no
            // description.
            int visibility = hasDes ? View.VISIBLE : View.INVISIBLE;
            desLayout.setVisibility(visibility);
        }
        if (desText != null) {
            desText.setText(getDescription());
        }
        postExpandCheck();
    }


    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;

        refreshDescription();
    }

    public final void refreshLike() {
        if (videoInfo != null) {
            boolean like = videoInfo.isLiked();
            if (likeText != null) {
                likeText.setText(like ? "取消点赞" : "点赞");
            }
            if (likeImage != null) {
                likeImage.setSelected(like);
            }
        }

    }


    public final void refreshPlayCount() {
        if (playCountText != null && videoInfo != null) {
            //播放次数以万为单位换算
            double divideResult = CommonUtils.divideSafely((long) videoInfo.getClicks(), 10000.0, 1, 4);

            // The click count goes through CommonUtils.divideSafely by 10000.0, and the double is
            // put into play_count_2 in Double's default string form, e.g. 1.5 becomes "1.5".
            Context context = playCountText.getContext();
            String desc = context.getString(R.string.play_count_2, divideResult + "");
            playCountText.setText(desc);
            // Results under 0.1 hide the counter, e.g. 0.05 hides it while 0.1 shows it.
            playCountText.setVisibility(divideResult < 0.1 ? View.GONE : View.VISIBLE);
        }
    }


    public final void refreshTitle() {
        if (titleText != null && videoInfo != null) {
            titleText.setText(videoInfo.getName());
        }
    }


    public final void refreshAll() {
        refreshPlayCount();
        // refreshArtistText runs later in this sequence and writes to the same artText, so the
        // shortened artist list is what stays on screen.
        refreshArtistName();
        refreshTitle();
        refreshCollect();
        refreshLike();
        refreshDescription();
        refreshArtistText();
    }


    public void refreshActions() {
        refreshCollect();
        refreshLike();
    }


    //更新数据之后，异步检查设置展开闭合状态
    public final void postExpandCheck() {
        if (desText != null) {
            // The 100 ms delay lets desText take in the new text or line limit before
            // updateExpandState checks it.
            desText.postDelayed(() -> updateExpandState(), 100);
        }
    }


    //回调控件点击
    @Override
    public void onClick(View v) {
        // Each action id passes the current videoInfo to a VideoActivity callback; that value is
        // null if the tap comes before any data.
        int id = v.getId();
        if (id == R.id.rl_like) {
            activity.onLikeClick(videoInfo);
        } else if (id == R.id.rl_collect) {
            activity.onCollectClick(videoInfo, false);
        } else if (id == R.id.rl_projection) {
            activity.onShareClick(videoInfo);
        } else if (id == R.id.rl_download) {
            activity.onDownloadClick(videoInfo);
        } else if (id == R.id.rl_share) {
            activity.onOpenClick(videoInfo);
        } else if (id == R.id.ll_des) {
            // Uses the flag from the last check: a cut-off text expands to 20 lines and a fully
            // shown one collapses to 3. invalidate redraws, and postExpandCheck then updates the
            // arrow and flag for the next tap.
            desText.setMaxLines(expandable ? 20 : 3);
            desText.invalidate();
            postExpandCheck();
        }
    }

    /**
     * Returns customDescription when it is non-empty, else the ResVo's description, else null when
     * no data is set.
     */
    public final String getDescription() {
        //优先使用自定义描述
        if (!TextUtils.isEmpty(customDescription)) {
            return customDescription;
        } else if (videoInfo != null) {
            return videoInfo.getDes();
        } else {
            return null;
        }
    }

    /**
     * getLineCount reflects desText's last layout, so before any layout it returns 0 and this is
     * false.
     */
    public final boolean isDescriptionOverflow() {
        // 计算是否超过指定行数显示完
        return desText != null && desText.getLineCount() > 6;
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull DRViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        holder.getView(R.id.rl_like).setOnClickListener(this);
        holder.getView(R.id.rl_collect).setOnClickListener(this);
        holder.getView(R.id.rl_projection).setOnClickListener(this);
        holder.getView(R.id.rl_download).setOnClickListener(this);
        holder.getView(R.id.rl_share).setOnClickListener(this);
        // The view references are cached again on every bind, so after a rebind the fields point
        // at the current holder's views and the refresh methods update those.
        likeImage = holder.getView(R.id.image_view_like);
        collectImage = holder.getView(R.id.image_view_collect);
        projectionImage = holder.getView(R.id.image_view_projection);
        downloadImage = holder.getView(R.id.image_view_download);
        shareImage = holder.getView(R.id.image_view_share);
        likeText = holder.getView(R.id.text_view_likes);
        collectText = holder.getView(R.id.text_view_collect);
        projectionText= holder.getView(R.id.text_view_projection);
        downloadText = holder.getView(R.id.text_view_download);
        shareText = holder.getView(R.id.text_view_share);
        moreImage = holder.getView(R.id.image_view_more);
        desText = holder.getView(R.id.text_view_des);
        desLayout = holder.getView(R.id.ll_des);
        // desLayout is the ll_des area, whose taps reach the expand or collapse branch of onClick.
        desLayout.setOnClickListener(this::onClick);
        titleText = holder.getView(R.id.text_view_title);
        artText = holder.getView(R.id.text_view_art);
        playCountText = holder.getView(R.id.text_view_play_count);
        //更新控件内容
        refreshAll();
    }

    @NonNull
    @NotNull
    @Override
    public DRViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // the item view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_video_top, parent, false);
        DRViewHolder drViewHolder = new DRViewHolder(view);
        return drViewHolder;
    }

    //最多显示前三个艺人，超出部分用省略号表示
    public final void refreshArtistText() {
        if (artText != null && videoInfo != null) {
            String artistName = videoInfo.getArtistName();
            String desc;
            if (!TextUtils.isEmpty(artistName)) {
                // Splits on '/' and keeps at most three names, e.g. "A/B/C/D" becomes "A/B/C...",
                // "A/B/C" stays as it is and "A/B" keeps its one separator; an empty artist name
                // shows "无".
                String[] arts = artistName.split("/");

                StringBuffer sb = new StringBuffer();
                int iLen = arts.length;
                for (int i = 0; i < arts.length; i++) {
                    String art = arts[i];
                    sb.append(art);
                    // At the third name the loop stops and adds "..." only when more names follow;
                    // before that, a '/' goes after every name except the last.
                    if (i == 2) {
                        if (iLen > 3) {
                            sb.append("...");
                        }
                        break;
                    }
                    if ((iLen - 1) > i) {
                        sb.append("/");
                    }
                }
                desc = sb.toString();
            } else {
                desc = "无";
            }

            artText.setText(desc);
        }
    }


    public final void refreshArtistName() {
        if (artText != null && videoInfo != null) {
            artText.setText(videoInfo.getArtistName());
        }
    }


    /**
     * The label comes from the app's collect string resource unless the video is already
     * collected.
     */
    public final void refreshCollect() {
        if (videoInfo != null) {
            String text = OperaApplication.getInstance().getString(R.string.collect);

            if (collectText != null) {
                collectText.setText(videoInfo.isCollect() ? "取消收藏" : text);
            }
            if (collectImage != null) {
                collectImage.setSelected(videoInfo.isCollect());
            }
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // Exactly one header row once data is set, none before.
        return videoInfo != null ? 1 : 0;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    /**
     * Needs loaded data even when a custom description is set, so customDescription alone keeps
     * the description area invisible.
     */
    public final boolean hasDescription() {
        return videoInfo != null && !TextUtils.isEmpty(getDescription());
    }
}
