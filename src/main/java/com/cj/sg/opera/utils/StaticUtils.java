/*
 * Static helpers shared across the app's screens: tearing down view trees and their images,
 * reading the screen size, forcing focus, picking an image URL from an ImgJson by shape key and
 * passing it to GlideUtils, debouncing clicks, and some conversion, dialog and text-layout checks.
 * The class keeps no instance state. The only mutable shared state is lastTime, which doubleClick
 * reads and writes. The display, network and keyboard helpers get their system services through
 * the application context rather than the context passed in.
 */
package com.cj.sg.opera.utils;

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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.request.RequestOptions;
import com.cj.commlib.ConfigManager;
import com.cj.commlib.listener.OnItemClickListener;
import com.cj.sg.opera.R;
import com.dr.iptv.msg.res.MenuListResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.vo.ImgJson;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StaticUtils {

    private static final String TAG = "StaticUtils";
    private static final boolean isDebug = false;

    /**
     * Clears focus first. For a ViewGroup it then strips the images from every descendant before
     * detaching all children. A plain View, including a lone ImageView, only loses focus.
     */
    public static void cleanImage(View view) {
        if (view == null)
            return;

        view.clearFocus();

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            cleanImageView(viewGroup);
            viewGroup.removeAllViews();
        }
    }

    /**
     * Walks nested groups depth first. Reading count once up front is sound because this pass only
     * clears images and never adds or removes children.
     */
    private static void cleanImageView(ViewGroup viewGroup) {
        int count = viewGroup.getChildCount();

        for (int i = 0; i < count; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                cleanImageView((ViewGroup) childView);
            } else if (childView instanceof ImageView) {
                ImageView imageView = (ImageView) childView;
                // Clears the drawable and the tag. The two setImageResource calls end with id 0,
                // which leaves no image set.
                imageView.setImageDrawable(null);
                imageView.setTag(null);
                imageView.setImageResource(android.R.color.transparent);
                imageView.setImageResource(0);
            }
        }
    }

    public static int getDisplayMetricsHeight(Context context) {
        // Returns 0 for a null context rather than calling getDisplayMetric, which would return
        // null and make the field read throw.
        if (context == null)
            return 0;
        return getDisplayMetric(context).heightPixels;
    }

    public static int getDisplayMetricsWidth(Context context) {
        if (context == null)
            return 0;
        return getDisplayMetric(context).widthPixels;
    }

    /**
     * Builds fresh metrics from the default display of the WindowManager obtained through the
     * application context, not the context given.
     */
    private static DisplayMetrics getDisplayMetric(Context context) {
        if (context == null)
            return null;
        Context mContext = context.getApplicationContext();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }


    /**
     * Makes the view focusable in both key and touch mode before requesting focus, because
     * requestFocus does nothing on a view that cannot take focus.
     */
    public static void setDefaultFocus(View view) {
        if (view == null)
            return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.requestFocusFromTouch();
    }


    /**
     * Reads the mobile-data state by calling getMobileDataEnabled on ConnectivityManager through
     * reflection. Any failure is printed and reported as false, including a missing method, a null
     * context or a null result failing to unbox.
     */
    public static boolean isMobileEnableReflex(Context context) {
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(cm);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only resizes ViewGroups and ignores other views. The view must already have layout params.
     * The int cast truncates toward zero, so 120.9 becomes 120.
     */
    public static void setParams(View view, float width, float height) {
        if (view == null)
            return;

        if (view instanceof ViewGroup) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Picks the URL for the requested shape key wh (169, 34, 11, or 1 for hd). If that field is
     * empty or wh matches none of these, it falls back in the order hd, wh169, wh34, wh11, sd. For
     * example, wh=34 with wh34 and hd empty but wh169 set returns wh169. Returns null for a null
     * imgJson or when every field is empty.
     */
    public static String getIMGJson(ImgJson imgJson, int wh) {
        String img = null;
        if (imgJson != null) {
           String  wh169 = imgJson.getWh169();
           String  wh34 = imgJson.getWh34();
           String wh11 = imgJson.getWh11();
           String hd = imgJson.getHd();
           String sd = imgJson.getSd();

            if (wh == 169 && !TextUtils.isEmpty(wh169)) {
                img = wh169;
            } else if (wh == 34) {
                if (!TextUtils.isEmpty(wh34))
                    img = wh34;
            } else if (wh == 11 && !TextUtils.isEmpty(wh11)) {
                img = wh11;
            } else if (wh == 1 && !TextUtils.isEmpty(hd)) {
                img = hd;
            }

            if (TextUtils.isEmpty(img)) {
                if (!TextUtils.isEmpty(hd)) {
                    img = hd;
                } else if (!TextUtils.isEmpty(wh169)) {
                    img = wh169;
                } else if (!TextUtils.isEmpty(wh34)) {
                    img = wh34;
                } else if (!TextUtils.isEmpty(wh11)) {
                    img = wh11;
                } else if (!TextUtils.isEmpty(sd)) {
                    img = sd;
                }
            }
        }
       return img;
    }
    /**
     * Returns an empty string for a null date. Otherwise it builds a new formatter on each call,
     * using the default locale and time zone. An invalid pattern throws IllegalArgumentException.
     */
    public static final String getDate(Date date, String pattern) {
        if (date == null) {
            return "";
        } else {
            return (new SimpleDateFormat(pattern)).format(date);
        }
    }

    /**
     * Maps a page name to a source code. The three list pages share 100, the others take 101 to
     * 106, and null or any unknown name gives 0. Putting the literal on the left of equals keeps a
     * null argument from throwing.
     */
    public static int getSourceType(String sourcePage){
        if ("vlist".equals(sourcePage)
                || "clist".equals(sourcePage)
                || "plist".equals(sourcePage)){
            return 100;
        }else  if ("collection".equals(sourcePage)){
            return 101;
        }else  if ("playbackrecord".equals(sourcePage)){
            return 102;
        }else  if ("art".equals(sourcePage)){
            return 103;
        }else  if ("recommend".equals(sourcePage)){
            return 104;
        }else  if ("album".equals(sourcePage)){
            return 105;
        }else  if ("tag".equals(sourcePage)){
            return 106;
        }else {
            return 0;
        }
    }

    /**
     * Window in milliseconds within which a further call counts as a repeat.
     */
    private static final long CLICK_THRESHOLD = 400L;
    /**
     * Time of the last accepted call, shared by every caller. Because it starts at 0, the first
     * call is always accepted.
     */
    private static long lastTime = 0L;
    /**
     * Returns true when called less than 400 ms after the last accepted call, and leaves lastTime
     * unchanged in that case. Repeats are therefore measured from the accepted click. For example,
     * calls at 1000, 1300 and 1450 ms give false, true, false: 1300 is 300 ms after 1000, and 1450
     * is 450 ms after 1000.
     */
    public static boolean doubleClick(){
        boolean doubleClick = (System.currentTimeMillis() - lastTime) < CLICK_THRESHOLD ;
        Log.i(TAG, "doubleClick: "+doubleClick);
        if (doubleClick){
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Resolves the URL through getIMG, so o may be an ImgJson or a plain String. Any other type
     * yields null, which is still passed to GlideUtils.loadPicture.
     */
    public static void setImageView(Object o, ImageView iv, RequestOptions options, int wh) {
        GlideUtils.loadPicture(getIMG(o, wh), iv, options);
    }

    /**
     * Strings are returned as given with no emptiness check. Only ImgJson goes through shape
     * selection.
     */
    public static String getIMG(Object o, int wh) {
        String img = null ;
        if (o instanceof ImgJson) {
            img = getIMGJson((ImgJson) o, wh);
        } else if (o instanceof String) {
            img = (String) o;
        }

        return img ;
    }

    /**
     * Returns the result of hideSoftInputFromWindow for the window token, or false when no token
     * is given. HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
     */
    public static boolean hideKeyboard(Context context, IBinder iBinder) {
        if (iBinder != null) {
            InputMethodManager manager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /**
     * Shows a message dialog with a single confirm button. Either listener may be null. The
     * context must be able to host a window, as an Activity can.
     */
    public static void showAlert(Context context, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton(R.string.confirm, listener).setOnDismissListener(onDismissListener).show();
    }

    /**
     * Converts one response type to the other by serialising to JSON and parsing back with Gson.
     * Only fields whose JSON names match in both classes carry over, and a null track gives null.
     */
    public static ResListResponse getResListResponse(MenuListResponse track) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(track), ResListResponse.class);
    }



    /**
     * Divides in decimal: Double.toString keeps 0.1 as 0.1 instead of its binary expansion. For
     * example, divide(1, 3, 2, BigDecimal.ROUND_HALF_UP) gives 0.33. A negative scale is rejected
     * first. A v2 of 0 makes BigDecimal.divide throw ArithmeticException, and NaN or infinity
     * makes the BigDecimal constructor throw NumberFormatException.
     */
    public static double divide(double v1, double v2, int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2,scale,roundingMode).doubleValue();
    }

    public static void setSpannableText(TextView textView, OnItemClickListener listener) {
        if (textView == null ){
            return;
        }

        Context context = textView.getContext() ;

    }

    /**
     * Looks up this Activity's manifest entry under the app package and returns its label. When
     * labelRes is set and the activity is exported, it reads that string directly; otherwise it
     * uses loadLabel, which falls back to the application label. Returns null for a null activity
     * or when the lookup throws, for example NameNotFoundException.
     */
    public static String getLabel(Activity activity){
        if(activity==null){
            return null;
        }
        try {
            PackageManager pm = activity.getPackageManager();
            ComponentName comp = new ComponentName(AppUtils.getAppPackageName(), activity.getClass().getName());
            ActivityInfo activityInfo = pm.getActivityInfo(comp, PackageManager.MATCH_DEFAULT_ONLY);
            if(activityInfo.labelRes>0&&activityInfo.exported){
                String label = activity.getString(activityInfo.labelRes);
                if(label!=null){
                    return label;
                }
            }
            return activityInfo.loadLabel(pm).toString();
        }catch (Exception e){
            e.printStackTrace();
            Log.w(TAG, "getLabel,Exception="+e.getMessage());
            return null;
        }
    }


    public static void setMemberDataText(TextView mTvDataMemberTips) {
        if (mTvDataMemberTips == null) return;

        ConfigManager.getInstant().getUserBean().isVIP();
    }

    public static void setMemberPayText(TextView mTvPayMemberTips) {
        if (mTvPayMemberTips == null) return;
        ConfigManager.getInstant().getUserBean().isVIP();
    }

    /**
     * Reports whether the text shows in full: true when maxLines exceeds the laid-out line count,
     * or when the last line has no ellipsis. Returns false before layout, when getLayout is null,
     * or when there are no lines. For example, maxLines 3 with 2 lines gives true, and 3 lines
     * with the last one ellipsized gives false.
     */
    public static boolean handleTextContentShow(TextView textView) {
        if (textView == null )return false;

        boolean isShow = false;
        final Layout layout = textView.getLayout();
        if (layout != null) {
            final int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                boolean isMaxShow = textView.getMaxLines() > lineCount ;
                if (isMaxShow) {
                    return true;
                } else {
                    if (layout.getEllipsisCount(lineCount - 1) == 0) {
                        isShow = true;
                    }
                }
            }
        }else {
            return false;
        }

        return isShow;
    }
}
