/*
 * Shows a centered, full-width dialog with a close button, a watch-video button, an order button
 * and a horizontal list of three fixed entries. Views are looked up in onCreate, which runs on the
 * first show, so lookVideoButton, adRecyclerView and adapter are null until then. Each button
 * dismisses the dialog before acting. Close and watch-video forward to the listeners from
 * setClickListeners, and the order button calls ActivityOpener.openOrder.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.commlib.transform.ItemDecorationDR;
import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.MainAdShowAdapter;
import com.cj.sg.opera.bean.MainAdShowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告弹窗；
 */
public class MainAdDialog extends Dialog {



    public View.OnClickListener lookVideoListener;
    public View lookVideoButton;
    public MainAdShowAdapter adapter;
    public View.OnClickListener closeListener;
    public RecyclerView adRecyclerView;
    /**
     * The listener runs with the dialog already dismissed, and a null listener just closes it.
     */
    private void onCloseClicked(View ignored) {
        dismiss();
        if (closeListener != null) {
            closeListener.onClick(ignored);
        }
    }

    private void onLookVideoClicked(View ignored) {
        dismiss();
        if (lookVideoListener != null) {
            lookVideoListener.onClick(ignored);
        }
    }

    private void onOrderClicked(View ignored) {
        dismiss();
        ActivityOpener opener = new ActivityOpener(getContext());
        opener.openOrder(null);
    }

    /**
     * The first listener serves the watch-video button and the second serves the close button.
     * Both are read at click time, so they can be set before or after show. Returns this so calls
     * can be chained.
     */
    public MainAdDialog setClickListeners(View.OnClickListener listener_1, View.OnClickListener listener_2) {
        this.lookVideoListener = listener_1;
        this.closeListener = listener_2;
        return this;
    }

    public MainAdDialog(Context context) {
        super(context, R.style.media_BottomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_main_show_ad);
        // Only outside touches are blocked. A Back press still cancels the dialog, and that path
        // never calls closeListener.
        setCanceledOnTouchOutside(false);

        MainAdDialog that = this;
        findViewById(R.id.iv_main_ad_close).setOnClickListener(that::onCloseClicked);
        lookVideoButton = findViewById(R.id.btn_main_look_video);
        lookVideoButton.setOnClickListener(that::onLookVideoClicked);
        findViewById(R.id.btn_main_go_order).setOnClickListener(that::onOrderClicked);
        List<MainAdShowBean>  list = new ArrayList<>();
        list.add(new MainAdShowBean("+60分钟","第1个"));
        list.add(new MainAdShowBean("+1天会员","第2个"));
        list.add(new MainAdShowBean("明日会员","再看2个提前领"));
        adRecyclerView = findViewById(R.id.main_ad_show_ry);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adRecyclerView.setLayoutManager(mLayoutManager);
        adRecyclerView.addItemDecoration(new ItemDecorationDR() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets a left offset of 3 and the rest 10, and the last one also
                // gets a right offset of 3, each passed through dp2px.
                if (isFirstItem(parent, view)) {
                    outRect.left = com.blankj.utilcode.util.ConvertUtils.dp2px(3.0F);
                } else {
                    outRect.left = com.blankj.utilcode.util.ConvertUtils.dp2px(10.0F);
                }
                if (isLastItem(parent, view)) {
                    outRect.right = com.blankj.utilcode.util.ConvertUtils.dp2px(3.0F);
                }
            }
        });
        // Item clicks reach a listener that does nothing, so the list is display-only.
        adapter = new MainAdShowAdapter(list);
        adapter.setListener(new MainAdShowAdapter.MainAdShowClickListener() {
            @Override
            public void onItemClick(MainAdShowBean data, int position) {

            }
        });
        adRecyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        // The window is adjusted after super.show(). Zero decor padding lets the MATCH_PARENT
        // width span the whole screen, and the height wraps the content.
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
