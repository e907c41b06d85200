/*
 * Bottom sheet listing the play queue of SgPlayerManager, with the current play mode and a close
 * button. onCreate builds the list through initRecycler, which calls the overridable initAdapter
 * and initLayoutManager and installs what they leave non-null. Tapping a row asks the player
 * manager to play that position and closes the sheet.
 */
package com.cj.sg.opera.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.commlib.ui.widget.sg.SgTextView;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.AudioDialogListAdapter;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.animator.PopupAnimator;

public class PlayListDialog extends BottomPopupView {
    public Context context;

    public RecyclerView playRecycler;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Raw type; initAdapter stores an AudioDialogListAdapter here.
     */
    public BaseQuickAdapter adapter;

    public ImageView styleIcon;
    public SgTextView styleText;

    public SgTextView dismissText;

    public PlayListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_play_list;
    }

    @Override
    public int getPopupWidth() {
        return 0;
    }

    /**
     * The adapter and layout manager are installed only if non-null, so an override of initAdapter
     * or initLayoutManager that leaves its field unset keeps the recycler without one.
     */
    public final void initRecycler() {
        playRecycler = findViewById(R.id.play_recycler);
        initAdapter();
        if (adapter != null) {
            playRecycler.setAdapter(adapter);
        }
        initLayoutManager();
        if (layoutManager != null) {
            playRecycler.setLayoutManager(layoutManager);
        }
    }

    /**
     * Only the position is used: playback jumps to that index in the player manager's list, then
     * the sheet closes.
     */
    private void playItem(ResVo resVo, int position) {
        SgPlayerManager.getInstance().playAt(context, position);
        dismiss();
    }

    public void initAdapter() {
        // Wraps the player manager's playList; the cast on the next line relies on this
        // assignment.
        adapter = new AudioDialogListAdapter(SgPlayerManager.getInstance().playList);
        ((AudioDialogListAdapter) adapter).setListener((resVo, position) -> {
            playItem(resVo, position);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initRecycler();

        styleIcon = findViewById(R.id.imageAudioPlayStyle);
        styleText = findViewById(R.id.txtPlayStyle);

        dismissText = findViewById(R.id.txtDismiss);
        dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 0: sequential, 1: shuffle, 2: repeat one
        switch (SgPlayerManager.getInstance().playMode) {
            case 0:
                styleIcon.setBackgroundResource(R.drawable.sg_image_audio_play_style);
                styleText.setText("顺序播放");
                break;
            case 1:
                styleIcon.setBackgroundResource(R.drawable.sg_image_audio_play_style2);
                styleText.setText("随机播放");
                break;
            case 2:
                styleIcon.setBackgroundResource(R.drawable.sg_image_audio_play_style1);
                styleText.setText("单曲播放");
                break;
        }
    }

    public void initLayoutManager() {
        layoutManager = new LinearLayoutManager(context);
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    public int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public int getPopupHeight() {
        return 0;
    }
}
