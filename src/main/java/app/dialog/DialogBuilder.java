/*
 * Abstract fluent builder for SgBaseDialog. Its setters store size, gravity, window animation,
 * cancel flags and title, and each returns the subclass type T so calls can be chained.
 * create(style) reads all of these at once: it gets the dialog from the subclass and inflates a
 * shared base layout. It then fills the optional title stub, the content area and the operator
 * stub through the three build hooks, and finally attaches the view and applies the window
 * settings. Setters therefore take effect only if called before create or show.
 */
package app.dialog;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.cj.commlib.R;
import com.cj.commlib.ui.widget.dialog.SgBaseDialog;

/**
 * T is meant to be the concrete subclass, which each setter's unchecked (T) this cast relies on.
 */
public abstract class DialogBuilder<T extends DialogBuilder> {
    /**
     * width and height are applied both to the content view's layout params and to the window
     * attributes in create.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Besides positioning the window, the value BOTTOM also switches the content background in
     * create.
     */
    public int gravity = Gravity.CENTER;
    /**
     * 0 means no override, keeping whatever animation the dialog theme provides.
     */
    public int windowAnimation = 0;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public final Context context;
    public String title;
    /**
     * dialog and contentView are null until create runs, and each create call replaces both.
     */
    public SgBaseDialog dialog;
    public View contentView;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }

    public T setHeight(int height) {
        this.height = height;
        return (T) this;
    }

    public T setSize(int width,int height){
        this.width = width;
        this.height = height;
        return (T) this;
    }

    public T setFullWidth(){
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return (T) this;
    }

    @SuppressLint("InflateParams")
    public SgBaseDialog create(@StyleRes int style) {
        dialog = createDialog(context, style);
        // Inflating with the dialog's own context makes the chosen style apply to the base layout.
        Context dialogContext = dialog.getContext();
        contentView = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_sg_base, null);
        // Only an exact BOTTOM gets the bottom background; a combined value such as
        // BOTTOM|CENTER_HORIZONTAL does not match.
        if (gravity == Gravity.BOTTOM) {
            contentView.setBackgroundResource(R.drawable.bg_dialog_bottom);
        }
        // The title stub is inflated only when a nonempty title was set; otherwise buildTitle is
        // never called.
        if (hasTitle()) {
            View titleLayout = ((ViewStub) contentView.findViewById(R.id.vs_dialog_title)).inflate();

            if (titleLayout != null) {
                //标题布局
                LinearLayout llDialogTitle = titleLayout.findViewById(R.id.dialog_layout_title);
                buildTitle(dialog, llDialogTitle, dialogContext);
            }
        }
        //内容布局
        LinearLayout llDialogContent = contentView.findViewById(R.id.dialog_layout_content);
        // buildContent's returned view is ignored, so the subclass must add its views to the given
        // parent itself.
        buildContent(dialog, llDialogContent, dialogContext);

        //操作区域布局
        View inflate = ((ViewStub) contentView.findViewById(R.id.vs_dialog_operator)).inflate();

        if (inflate != null) {
            LinearLayout llDialogOperator = inflate.findViewById(R.id.dialog_layout_operator);
            buildOperator(dialog, llDialogOperator, dialogContext);
        }
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(width, height));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(gravity);
            if (windowAnimation != 0) {
                dialogWindow.setWindowAnimations(windowAnimation);
            }
            // Writing the size into the window attributes overrides the theme's sizing; after
            // setFullWidth, for example, width is MATCH_PARENT and the window spans the screen
            // width.
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            dialogWindow.setAttributes(layoutParams);
        }
        return dialog;
    }

    public T setTitle(String title) {
        // A null or empty title leaves any earlier title in place. A nonempty one is stored with
        // the sg_tool_fixellipsize string appended, so title is not exactly what was passed.
        if (title != null && title.length() > 0) {
            this.title = title + context.getString(R.string.sg_tool_fixellipsize);
        }
        return (T) this;
    }

    public T setTitle(int resId) {
        // Resolves the resource and reuses the String overload, so an empty string resource is
        // ignored in the same way.
        return this.setTitle(this.context.getResources().getString(resId));
    }

    /**
     * 使用默认样式创建并显示
     */
    public SgBaseDialog show() {
        // Builds with the default theme via createDefault and shows the dialog at once; for
        // another style, call create and show the result.
        SgBaseDialog dialog = createDefault();
        dialog.show();
        return dialog;
    }

    public T setWindowAnimations(int style) {
        this.windowAnimation = style;
        return (T) this;
    }

    public T setCancelable(boolean flag) {
        this.cancelable = flag;
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return (T) this;
    }

    public T setBottomAnimation() {
        // Changes only the animation; pair it with setBottomGravity to also place the window at
        // the bottom.
        this.windowAnimation = R.style.dialog_from_bottom_anim;
        return (T) this;
    }

    public T setBottomGravity(){
        this.gravity = Gravity.BOTTOM;
        return (T) this;
    }


    public Context getContext() {
        return context;
    }

    public boolean hasTitle() {
        // True only after a setTitle call with nonempty text, because setTitle never clears the
        // field.
        return !TextUtils.isEmpty(title);
    }

    /**
     * for title
     */
    @Nullable
    public abstract View buildTitle(@NonNull SgBaseDialog dialog, @NonNull ViewGroup parent, @NonNull Context context);

    /**
     * Called once per create with the content LinearLayout from the base layout; the returned view
     * is not used by create.
     */
    @Nullable
    public abstract View buildContent(@NonNull SgBaseDialog dialog, @NonNull ViewGroup parent, @NonNull Context context);

    /**
     * Receives the operator LinearLayout from the always-inflated stub; create discards the return
     * value.
     */
    @Nullable
    public abstract View buildOperator(@NonNull SgBaseDialog dialog, @NonNull ViewGroup parent, @NonNull Context context);


    /**
     * 创建dialog
     *
     * @return dialog
     */
    public abstract SgBaseDialog createDialog(Context context, int style);

    /**
     * 创建默认的dialog
     *
     * @return dialog
     */

    public SgBaseDialog createDefault() {
        // Uses Sg_Theme_Dialog as the style passed to createDialog.
        return create(R.style.Sg_Theme_Dialog);
    }
}
