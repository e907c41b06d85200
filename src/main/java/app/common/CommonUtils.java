/*
 * Static helpers for a TV-style Android UI: hiding the keyboard, reading screen metrics, rescaling
 * and releasing images, choosing an image URL from an ImgJson by aspect code, exact decimal
 * division, date formatting and building a clickable agreement text. Most methods stand alone.
 * getScreenHeight and getScreenWidth go through getDisplayMetrics, and loadImage goes through
 * getImageUrl and then pickImageUrl before handing the URL to GlideUtils. The one piece of shared
 * mutable state is lastClickTime, which isDoubleClick reads and writes on every call.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.request.RequestOptions;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.res.MenuListResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.ImgJson;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import account.AppState;
import callback.ClickCallback;

public class CommonUtils
{
    public static final String TAG = "StaticUtils";
    public static final boolean DEBUG = false;
    public static final long DOUBLE_CLICK_INTERVAL = 400L;


    /**
     * Returns false without touching the input method service when no window token is given;
     * otherwise returns whatever hideSoftInputFromWindow reports.
     */
    public static boolean hideKeyboard(Context context,IBinder view)
    {
        if(view!=null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(view, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /**
     * 获取移动网络连接状态（是否打开移动网络）
     */
    public static boolean isMobileDataEnabled(Context ctx)
    {
        // getMobileDataEnabled is not public API, so it is reached by reflection; any failure
        // (missing method, access denied, null result on unboxing) ends in the catch and reads as
        // "disabled".
        try
        {
            ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            boolean isOpen = (boolean) method.invoke(cm);
            return isOpen;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Rescales the view's current measured size from a 1080-pixel-wide design to the real screen
     * width, e.g. a 300x200 view on a 720-wide screen becomes 200x133 (integer division). A view
     * that has not been laid out yet has width and height 0, so it ends up 0x0.
     */
    public static void adjustImageSize(ImageView imageView)
    {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        int width=imageView.getWidth();
        int height = imageView.getHeight();

        layoutParams.width = (screenWidth * width) / 1080 ;
        layoutParams.height = (screenWidth * height) / 1080 ;

        Log.i(TAG, "onResourceReady:screenWidth= " + screenWidth + " width= "+width+" height= " + height +" widthl= " + layoutParams.width + " heightl= " + layoutParams.height);

        imageView.setLayoutParams(layoutParams);
        imageView.setVisibility( View.VISIBLE);

    }

    /**
     * The 100 ms post gives the ImageView a chance to be measured first, so adjustImageSize reads
     * real sizes instead of 0; a null view is ignored.
     */
    public static void adjustImageSizeDelayed(ImageView imageView)
    {
        if (imageView!=null)
        {
            imageView.postDelayed(()->{adjustImageSize(imageView);},100);
        }

    }


    /**
     * Rejects a click that comes less than 400 ms after the last accepted one. lastClickTime only
     * moves on accepted clicks, so with taps at 0, 300 and 500 ms the second is rejected and the
     * third (500 ms after the first) is accepted. The first call always passes because
     * lastClickTime starts at 0.
     */
    public static boolean isDoubleClick()
    {
        boolean conflict = System.currentTimeMillis() - lastClickTime < DOUBLE_CLICK_INTERVAL;
        Log.i(TAG, "doubleClick: " + conflict);
        if (conflict)
        {
            return true;
        }
        lastClickTime=System.currentTimeMillis();
        return false;
    }
    /**
     * Shared by every caller of isDoubleClick, so a fast click on one control also blocks a click
     * on another within the interval.
     */
    public static long lastClickTime;

    /**
     * Makes the view focusable in both key and touch mode before requesting focus, so the request
     * is not ignored on a non-focusable view.
     */
    public static void focusView(View view)
    {
        if (view == null)
        {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.requestFocusFromTouch();
    }


    /**
     * Returns null for a null context; callers such as getScreenHeight check for null themselves
     * before calling.
     */
    public static DisplayMetrics getDisplayMetrics(Context context)
    {
        if (context == null)
        {
            return null;
        }
        Object systemService = context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager wm = (WindowManager) systemService;
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Only a ViewGroup has its image children cleared and its children removed; a plain view just
     * loses focus.
     */
    public static void recycleView(View view)
    {
        if (view == null)
        {
            return;
        }
        view.clearFocus();
        if (view instanceof ViewGroup)
        {
            ViewGroup parent = (ViewGroup) view;
            recycleImages(parent);
            parent.removeAllViews();
        }
    }

    /**
     * Walks the tree depth-first. Nested groups are only recursed into, not emptied; only the top
     * group's children are removed by recycleView.
     */
    public static void recycleImages(ViewGroup parent)
    {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View view = parent.getChildAt(i);
            if (view instanceof ViewGroup)
            {
                recycleImages((ViewGroup) view);
            }
            else if (view instanceof ImageView)
            {
                ((ImageView) view).setImageDrawable(null);
                ((ImageView) view).setTag(null);
                ((ImageView) view).setImageResource(android.R.color.transparent);
                ((ImageView) view).setImageResource(0);
            }
        }
    }

    /**
     * wh169_11_34_HD is the same selector code that pickImageUrl reads (169, 34, 11 or 1).
     */
    public static void loadImage(Object imgObj, ImageView imageView, RequestOptions requestOptions, int wh169_11_34_HD)
    {
        GlideUtils.loadUrlWithOptions(getImageUrl(imgObj,wh169_11_34_HD),imageView,requestOptions);
    }

    /**
     * An ImgJson goes through pickImageUrl and a String is used as the URL unchanged. Any other
     * type, including null, yields null.
     */
    public static String getImageUrl(Object imgObj,int wh169_11_34_HD)
    {
        if (imgObj instanceof ImgJson)
        {
            return  pickImageUrl((ImgJson) imgObj, wh169_11_34_HD);
        }
        else if(imgObj instanceof String)
        {
            return (String) imgObj;
        }else
        {
            return null;
        }
    }

    /**
     * The requested code picks a preferred field: 169 picks wh169, 34 picks wh34, 11 picks wh11
     * and 1 picks hd. If that field is empty, or the code is anything else, the first non-empty of
     * hd, wh169, wh34, wh11 and sd is used. For example, code 34 with an empty wh34 and a set hd
     * returns hd. A null img or all-empty fields give null.
     */
    public static String pickImageUrl(ImgJson img, int wh169_11_34_HD)
    {
        String result = null;
        if (img != null)
        {
            String wh169 = img.getWh169();
            String wh34 = img.getWh34();
            String wh11 = img.getWh11();
            String hd = img.getHd();
            String sd = img.getSd();

            if (wh169_11_34_HD == 169 && !TextUtils.isEmpty(wh169))
            {
                result = wh169;
            }
            else if (wh169_11_34_HD == 34)
            {
                if (!TextUtils.isEmpty(wh34))
                {
                    result = wh34;
                }
            }
            else if (wh169_11_34_HD == 11 && !TextUtils.isEmpty(wh11))
            {
                result = wh11;
            }
            else if (wh169_11_34_HD == 1 && !TextUtils.isEmpty(hd))
            {
                result = hd;
            }
            // Fallback order puts hd first, so any code other than the four handled above gets hd
            // whenever it exists.
            if (TextUtils.isEmpty(result))
            {
                if (!TextUtils.isEmpty(hd))
                {
                    result = hd;
                }
                else if (!TextUtils.isEmpty(wh169))
                {
                    result = wh169;
                }
                else if (!TextUtils.isEmpty(wh34))
                {
                    result = wh34;
                }
                else if (!TextUtils.isEmpty(wh11))
                {
                    result = wh11;
                }
                else if (!TextUtils.isEmpty(sd))
                {
                    result = sd;
                }
            }
        }
        return result;
    }

    /**
     * Only ViewGroups are resized; for other views the call does nothing. The float sizes are
     * truncated by the int cast.
     */
    public static void setViewSize(View view,float width,float height)
    {
        if(view == null)
        {
            return;
        }

        if(view instanceof ViewGroup)
        {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width=(int)width;
            layoutParams.height=(int)height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Looks up the ActivityInfo of the given activity's own class under the app's package name.
     * Its label resource is used when positive and the activity is exported; otherwise loadLabel
     * supplies the activity or application label. On any exception (for example the component not
     * being found) the method logs and returns null.
     */
    public static String getAppLabel(Activity activity)
    {
        String appName = null;
        try
        {
            if (activity == null)
            {
                return null;
            }

            PackageManager pm = activity.getPackageManager();
            ComponentName mComponentName = new ComponentName(AppUtils.getAppPackageName(), activity.getClass().getName());
            ActivityInfo activityInfo = pm.getActivityInfo(mComponentName,
                    PackageManager.MATCH_DEFAULT_ONLY);

            int labelRes = activityInfo.labelRes;
            if (labelRes > 0 && activityInfo.exported)
            {
                appName = activity.getString(labelRes);
                if (appName != null)
                {
                    return appName;
                }
            }

            appName = activityInfo.loadLabel(pm).toString();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.w(TAG, "getLabel,Exception=" + e.getMessage());
        }
        return appName;
    }

    /**
     * Converts between the two response types by serialising to JSON and parsing back, so fields
     * carry over only where the JSON names match. Fields missing from MenuListResponse keep their
     * defaults in the result.
     */
    public static ResListResponse toResListResponse(MenuListResponse menuListResponse)
    {
        Gson gson = new Gson();
        String json = gson.toJson(menuListResponse);
        return gson.fromJson(json, ResListResponse.class);

    }

    /**
     * Maps a content type string to a numeric code; the three list types share 100, and null or
     * any unknown string returns 0.
     */
    public static int getTypeCode(String type)
    {
        if("vlist".equals(type)||"clist".equals(type)||"plist".equals(type))
            return 100;
        if("collection".equals(type))
        return 101;
        if("playbackrecord".equals(type))
            return 102;
        if("art".equals(type))
            return 103;
        if("recommend".equals(type))
            return 104;
        if("album".equals(type))
            return 105;
        if("tag".equals(type))
            return 106;
        return 0;
    }


    /**
     * The dismiss listener fires on every way the dialog closes, including after the confirm
     * button, so it runs in addition to onClickListener.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnDismissListener onDismissListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, onClickListener)
                .setOnDismissListener(onDismissListener).show();
    }

    /**
     * Returns 0 when no context is given; otherwise reads heightPixels from the default display.
     */
    public static int getScreenHeight(Context context)
    {
        if (context == null)
        {
            return 0;
        }
        DisplayMetrics defaultDisplay = getDisplayMetrics(context);
        return defaultDisplay.heightPixels;
    }
    public static int getScreenWidth(Context context)
    {
        if (context == null)
        {
            return 0;
        }
        DisplayMetrics defaultDisplay = getDisplayMetrics(context);
        return defaultDisplay.widthPixels;
    }

    /**
     * Each double goes through Double.toString so BigDecimal sees the short decimal form, not the
     * full binary expansion; e.g. 1 / 3 with scale 2 and BigDecimal.ROUND_HALF_UP gives 0.33.
     * roundingMode takes BigDecimal's int rounding constants, and a zero divisor makes
     * BigDecimal.divide throw ArithmeticException.
     */
    public static double divideSafely(double dividend,double divisor,int scale,int roundingMode)
    {
        if (scale < 0)
        {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
         BigDecimal b3 =b1.divide(b2,scale,roundingMode);
        return b3.doubleValue();
    }

    /**
     * Works only after the TextView has been laid out; before that getLayout is null and the
     * result is false.
     */
    public static boolean isTextFullyShown(TextView textView) {
        // 检查textView是否为空
        if (textView == null) {
            return false;
        }

        // 获取文本布局
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }

        // 获取文本的行数
        int lines = layout.getLineCount();
        if (lines <= 0) {
            return false;
        }

        // 行数小于最大行数或末行没有省略号时返回true
        boolean fullyShown = textView.getMaxLines() > lines || layout.getEllipsisCount(lines - 1) == 0;
        return fullyShown;
    }

    // 格式化日期
    public static final String formatDate(Date date, String format)
    {
        if (date == null){
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Fills product_protocol with the member_protocol text and makes the first occurrence of that
     * text clickable; the whole string is drawn at 14sp. Clicking reports to clickCallback as
     * onItemClick(null, null, 1).
     */
    public static  void setAgreementText(TextView agreementText, ClickCallback clickCallback)
    {
        if (agreementText != null)
        {
            final Context context = agreementText.getContext();
            String agreementStr = context.getResources().getString(R.string.member_protocol);
            context.getResources().getString(R.string.privacy_protocol);
            String allDescStr = context.getResources().getString(R.string.product_protocol,agreementStr);
            // indexOf finds the first match, so the span lands on the inserted text only if the
            // surrounding template does not already contain the same words earlier.
            int agreementStart = allDescStr.indexOf(agreementStr);
            SpannableString ss = new SpannableString(allDescStr);
            //设置字体大小
            ss.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(14.0F),false),0,allDescStr.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //设置部分文字点击事件
            ss.setSpan(new ClickableSpan(){

                @Override
                public void updateDrawState(@NonNull TextPaint ds)
                {
                    // Overrides the default link look: the clickable part gets color_82 and no
                    // underline.
                    ds.setColor(ContextCompat.getColor(context,com.cj.commlib.R.color.color_82));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget)
                {
                    Log.i(TAG, "onClick: ");
                    if (  clickCallback != null)
                    {
                        clickCallback.onItemClick(null,null,1);
                    }
                }
            },agreementStart,agreementStart+agreementStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // LinkMovementMethod is what sends touch events to the ClickableSpan; without it
            // onClick never fires.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(ss);
        }
    }

    /**
     * The TextView serves only as a non-null guard; the work is refreshing the user info held in
     * AppState.
     */
    public static void notifyTextChanged(TextView agreementText)
    {
        if (agreementText!=null)
        {

            AppState instance = AppState.getInstance();
            instance.getUserInfo().refresh();
        }
    }

    /**
     * Behaves the same as notifyTextChanged: a null check on the view, then a user-info refresh.
     */
    public static void notifyTextChangedAgain(TextView agreementText)
    {
        if (agreementText!=null)
        {

            AppState instance = AppState.getInstance();
            instance.getUserInfo().refresh();
        }
    }
}
