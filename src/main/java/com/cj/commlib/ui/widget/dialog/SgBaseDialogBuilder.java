/*
 * Fluent builder that collects size, gravity, animation, cancel and title settings. create asks
 * the subclass for the dialog through creatNew, inflates the shared base layout and calls the
 * section hooks in order: the title only when one is set, then the content and operator sections
 * every time. Setters return T, the subclass type, so calls chain without casts. mDialog and
 * mRootView hold values only after create, and each create call replaces both.
 */
package com.cj.commlib.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cj.commlib.R;

/**
 * dialog创建类
 */

public abstract class SgBaseDialogBuilder<T extends SgBaseDialogBuilder> {

    private final Context mContext;

    protected SgBaseDialog      mDialog;
    protected View              mRootView;
    protected String            mTitle;

    /**
     * Width and height are applied twice in create, first to the root view's layout params and
     * then to the window attributes. Both default to WRAP_CONTENT.
     */
    private int     mWidth          = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int     mHeight         = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int     mGravity        = Gravity.CENTER;
    /**
     * The value 0 means no animation, because create applies a window animation style only when
     * this is nonzero.
     */
    private int     mAnimations     = 0;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public SgBaseDialogBuilder(Context context) {
        mContext = context;
    }


    public Context getBaseContext() {
        return mContext;
    }

    public T setCancelable(boolean cancelable){
        mCancelable = cancelable;
        return (T)this;
    }

    public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return (T)this;
    }

    public T setTitle(String title){
        if(title != null && title.length() > 0){
            // The stored title has the sg_tool_fixellipsize string appended. A null or empty title
            // leaves any earlier title unchanged.
            mTitle = title + mContext.getString(R.string.sg_tool_fixellipsize);
        }
        return (T)this;
    }

    public T setTitle(int titleId){
        return setTitle(mContext.getResources().getString(titleId));
    }


    /**
     * True only after setTitle was given non-empty text. This decides whether create inflates the
     * title stub at all.
     */
    protected boolean hasTitle(){
        return !TextUtils.isEmpty(mTitle);
    }

    public T setWidth(int width){
        mWidth = width;
        return (T) this;
    }

    public T setHeight(int height){
        mHeight = height;
        return (T) this;
    }

    public T setWidthAndHeight(int width, int height){
        mWidth = width;
        mHeight = height;
        return (T) this;
    }


    /**
     * 占满屏幕宽度
     */
    public T fullWith(){
        mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        return (T) this;
    }

    /**
     * 置于底部
     */
    public T bottomWith(){
        // Besides placing the window at the bottom, this makes create give the root view the
        // bg_dialog_bottom background.
        mGravity = Gravity.BOTTOM;
        return (T) this;
    }

    /**
     * 增加默认动画
     */
    public T addDefaultAnimation(){
        mAnimations = R.style.dialog_from_bottom_anim;
        return (T) this;
    }

    /**
     * 设置动画
     */
    public T setAnimations(int style){
        mAnimations = style;
        return (T) this;
    }


    /**
     * 正式开始创建dialog并显示
     */
    public SgBaseDialog show(){
        SgBaseDialog dialog = create();
        dialog.show();
        return dialog;
    }

    public SgBaseDialog create(){
        return create(R.style.Sg_Theme_Dialog);
    }

    public SgBaseDialog create(int theme){
        mDialog = creatNew(mContext, theme);
        // The layout is inflated with the dialog's own context, so views resolve attributes
        // against the chosen dialog theme rather than mContext.
        Context context = mDialog.getContext();

        mRootView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_sg_base,null);

        if(mGravity == Gravity.BOTTOM){
            mRootView.setBackgroundResource(R.drawable.bg_dialog_bottom);
        }

        if(hasTitle()){
            // The title stub is inflated only when hasTitle is true. Otherwise onCreateTitle is
            // never called and the stub stays empty.
            View vsTitle = ((ViewStub) mRootView.findViewById(R.id.vs_dialog_title)).inflate();
            if(vsTitle != null){
                LinearLayout layout = vsTitle.findViewById(R.id.dialog_layout_title);
                onCreateTitle(mDialog, layout, context);
            }
        }


        LinearLayout layContentParent = mRootView.findViewById(R.id.dialog_layout_content);
        // The content hook always runs. It gets the fixed content container from the base layout.
        onCreateContent(mDialog, layContentParent, context);

        // The operator stub is inflated on every create, whether or not the subclass adds anything
        // to it.
        View vsOpetator = ((ViewStub) mRootView.findViewById(R.id.vs_dialog_operator)).inflate();
        if(vsOpetator != null){
            LinearLayout layout = vsOpetator.findViewById(R.id.dialog_layout_operator);
            onCreateOperatorLayout(mDialog, layout, context);
        }


        // With fullWith, mWidth is MATCH_PARENT, so both the root view and the window span the
        // screen width.
        mDialog.addContentView(mRootView, new ViewGroup.LayoutParams(mWidth, mHeight));
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);

        Window window = mDialog.getWindow();
        if(window != null){
            window.setGravity(mGravity);

            if(mAnimations != 0){
                window.setWindowAnimations(mAnimations);
            }

            // Copying mWidth and mHeight into the window attributes sizes the window itself, not
            // only the content view added above.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = mWidth;
            layoutParams.height = mHeight;
            window.setAttributes(layoutParams);
        }
        return mDialog;
    }


    /**
     * Must return the dialog built with the given theme. create then fills and configures it.
     */
    protected abstract SgBaseDialog creatNew(Context context, int theme);

    protected abstract View onCreateTitle(SgBaseDialog dialog, ViewGroup parent, Context context);

    protected abstract View onCreateContent(SgBaseDialog dialog, ViewGroup parent, Context context);

    protected abstract View onCreateOperatorLayout(SgBaseDialog dialog, ViewGroup parent, Context context);





}
