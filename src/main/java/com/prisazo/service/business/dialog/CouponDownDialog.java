/*
 * Shows a coupon-expiry dialog with a live countdown and the coupon price, limited by how often it
 * may appear. The static show method checks that expiry is within three days and that shouldShow
 * allows it, then fills the fields and shows the dialog; otherwise it reports onExpired at once.
 * convertView binds the views, starts a once-per-second countdown on MainHandler, wires four
 * buttons to listener callbacks followed by dismiss, and stores the show time under the key from
 * buildCacheKey, which shouldShow reads on the next attempt. onDestroyView stops the countdown so
 * no update outlives the view.
 */
package com.prisazo.service.business.dialog;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.prisazo.core.activity.PrisazoBaseDialogFragment;
import com.prisazo.core.utils.DeviceInfoUtils;
import com.prisazo.service.R;
import com.prisazo.service.databinding.DialogCouponDownBinding;

import java.util.concurrent.TimeUnit;

import accessibility.AccessibilityUtils;
import dialog.DialogHolder;
import utils.AppLog;
import utils.DialogPrefs;
import utils.DimensionUtils;
import utils.MainHandler;
import utils.TimeUtils;

public class CouponDownDialog extends PrisazoBaseDialogFragment {

    public static final String SIMPLE_NAME = CouponDownDialog.class.getSimpleName();
    public static final String TAG = "CouponDownDialog";
    /**
     * Three hours: 3 × 3,600,000 = 10,800,000 ms, well inside int range.
     */
    public static final int INTERVAL_MS = 3 * 60 * 60 * 1000;

    public long expireTime;
    public long priceCents;
    public String couponTitle;
    public boolean isAltStyle;
    public boolean isSecondaryFlag;
    public Runnable countdownRunnable;
    public DialogCouponDownBinding binding;
    public DialogActionListener listener;

    /**
     * A stored time of 0 is treated as never shown. With secondaryFlag the gate opens once the
     * last show is not today per TimeUtils; otherwise more than three hours must have passed, so a
     * show 2h59m ago still returns false.
     */
    public static boolean shouldShow(boolean altStyle, boolean secondaryFlag) {
        long lastShowTime = DialogPrefs.getLong(buildCacheKey(altStyle, secondaryFlag));
        AppLog.log( "checkEnv:::"+altStyle+" "+secondaryFlag+"   "+lastShowTime);
        if (lastShowTime == 0) return true;
        if (secondaryFlag) {
            AppLog.log("checkEnv 11::"+ !TimeUtils.isToday(lastShowTime)+" ");
            return !TimeUtils.isToday(lastShowTime);
        }
        AppLog.log("checkEnv 222::"+ (System.currentTimeMillis() - lastShowTime > INTERVAL_MS) +" ");
        return (System.currentTimeMillis() - lastShowTime > INTERVAL_MS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coupon_down;
    }

    private void onUseClick(View v) {
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    private void onCloseClick(View v) {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    private void onDetailClick(View v) {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    /**
     * Bound to the close view in convertView and reports onExpired, whereas onDetailClick and
     * onCloseClick both report onCancel.
     */
    private void onOtherClick(View v) {
        if (listener != null) listener.onExpired();
        dismiss();
    }

    /**
     * Remaining time must be above 0 and below three days, 259,200,000 ms, before the frequency
     * gate is even checked; expiry two days out with the gate open shows the dialog, while four
     * days out or already past calls onExpired. That branch dereferences listener, so it must be
     * non-null.
     */
    public static void show(FragmentManager fragmentManager, long expireTime, long priceCents, String couponTitle, DialogActionListener listener, boolean altStyle, boolean secondaryFlag) {
        long l = expireTime - System.currentTimeMillis();
        AppLog.logTag(SIMPLE_NAME,"showDialog1111？"+ l+"  "+expireTime);
        if (l > 0 && l < 3 * 24 * 60 * 60 * 1000 && shouldShow(altStyle, secondaryFlag)) {
            AppLog.logTag(SIMPLE_NAME,"showDialog");
            CouponDownDialog dialog = new CouponDownDialog();
            dialog.expireTime = expireTime;
            dialog.priceCents = priceCents;
            dialog.couponTitle = couponTitle;
            dialog.listener = listener;
            dialog.isAltStyle = altStyle;
            dialog.isSecondaryFlag = secondaryFlag;
            dialog.showDialog(fragmentManager);
        } else {
            listener.onExpired();
        }
    }

    /**
     * Splits the remaining time by subtracting each larger unit: 93,784,000 ms gives 1 day,
     * leaving 7,384,000, then 2 h, leaving 184,000, then 3 min and 4 s, so the text is
     * 1天02时03分04秒. Past expiry it returns an empty builder, which the countdown treats as the stop
     * signal.
     */
    public final SpannableStringBuilder buildCountdownText() {
        long now = System.currentTimeMillis();
        long remaining = expireTime - now;
        if (remaining <= 0) {
            return new SpannableStringBuilder();
        }
        long days = TimeUnit.MILLISECONDS.toDays(remaining);
        remaining -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(remaining);
        remaining -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remaining);
        remaining -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);

        String text;
        if (days > 0) {
            text = String.format("%d天%02d时%02d分%02d秒", days, hours, minutes, seconds);
        } else {
            text = String.format("%02d时%02d分%02d秒", hours, minutes, seconds);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int[] numberIndices;
        int[] lengths;
        if (days > 0) {
            // Numbers start at 0 and just after each unit character; only the day count varies in
            // width, since hours, minutes and seconds are padded to two digits and each stays
            // below its next unit.
            numberIndices = new int[]{0, text.indexOf("天") + 1, text.indexOf("时") + 1, text.indexOf("分") + 1};
            lengths = new int[]{String.valueOf(days).length(), 2, 2, 2};
        } else {
            numberIndices = new int[]{0, text.indexOf("时") + 1, text.indexOf("分") + 1};
            lengths = new int[]{2, 2, 2};
        }
        for (int i = 0; i < numberIndices.length; i++) {
            int start = numberIndices[i];
            int end = start + lengths[i];
            if (start >= 0 && end <= text.length()) {
                // Numbers get 22dip red text and, in the loop below, unit characters get 14dip
                // dark text.
                builder.setSpan(new AbsoluteSizeSpan(22, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        String[] units;
        if (days > 0) {
            units = new String[]{"天", "时", "分", "秒"};
        } else {
            units = new String[]{"时", "分", "秒"};
        }
        for (String unit : units) {
            int index = text.indexOf(unit);
            if (index != -1) {
                builder.setSpan(new AbsoluteSizeSpan(14, true), index, index + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(0xff1a1a1a), index, index + unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public final SpannableStringBuilder buildPriceText() {
        // 1990 cents formats as ￥19.90: the symbol and the .90 part get 34dip and the integer part
        // 19 gets 70dip. The format uses the default locale, so if its decimal separator is not a
        // dot, dotIndex is -1 and only the symbol is resized.
        String text = String.format("￥%.2f", priceCents / 100.0);
        int firstYenIndex = text.indexOf("￥");
        int dotIndex = text.indexOf(".");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (firstYenIndex != -1) {
            builder.setSpan(new AbsoluteSizeSpan(34, true), firstYenIndex, firstYenIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (dotIndex != -1) {
            builder.setSpan(new AbsoluteSizeSpan(70, true), firstYenIndex + 1, dotIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (dotIndex != -1) {
            builder.setSpan(new AbsoluteSizeSpan(34, true), dotIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public final void startCountdown() {
        // Cancelling first keeps at most one countdown chain running.
        stopCountdown();
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                SpannableStringBuilder builder = buildCountdownText();
                if (builder.length() > 0) {
                    binding.countdown.setText(builder);
                    // Reposting this same instance, which countdownRunnable holds, lets
                    // stopCountdown cancel the pending tick; the expired branch simply stops
                    // reposting.
                    MainHandler.getInstance().postDelayed(this, 1000);
                } else {
                    binding.countdown.setText("优惠券已过期");
                }
            }
        };
        // The first tick runs on the next handler pass rather than after a second.
        MainHandler.getInstance().post(countdownRunnable);
    }

    public final void stopCountdown() {
        if (countdownRunnable != null) {
            MainHandler.getInstance().remove(countdownRunnable);
            countdownRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stopping before the view is torn down keeps a pending tick from writing to the destroyed
        // binding.
        stopCountdown();
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convertView(DialogHolder dialogHolder, PrisazoBaseDialogFragment dialogFragment) {
        AppLog.logTag(SIMPLE_NAME,"convertView");
        binding = DialogCouponDownBinding.bind(dialogHolder.rootView);
        startCountdown();
        binding.price.setText(buildPriceText());
        binding.overPrice.setText(getString(R.string.overPriceTips, couponTitle));
        binding.fqyhText.setOnClickListener(this::onUseClick);
        binding.ljsyText.setOnClickListener(this::onCloseClick);
        binding.ljsyShouyeText.setOnClickListener(this::onDetailClick);
        binding.close.setOnClickListener(this::onOtherClick);
        binding.close.setVisibility(DeviceInfoUtils.isTvDevice() ? View.GONE : View.VISIBLE);
        // isAltStyle shows fqyhLayout and hides operLayout, or the reverse.
        binding.fqyhLayout.setVisibility(isAltStyle ? View.VISIBLE : View.GONE);
        binding.operLayout.setVisibility(isAltStyle ? View.GONE : View.VISIBLE);
        if (DeviceInfoUtils.isPhoneDevice()) {
            // Phones use the screen width minus a 15dp margin on each side, passed through
            // DimensionUtils.scale; other devices use a fixed 635 scaled.
            setDialogWidth((int) DimensionUtils.scale(DimensionUtils.getScreenWidth() - DimensionUtils.dp2px(15.0F) * 2));
            // A touch-up event on these views calls performClick, and returning true
            // skips the default touch handling.
            binding.fqyhText.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) v.performClick();
                return true;
            });
            binding.ljsyShouyeText.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) v.performClick();
                return true;
            });
            binding.ljsyText.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) v.performClick();
                return true;
            });
            binding.ljsyText.setFocusable(AccessibilityUtils.isFocusSupported());
            binding.ljsyText.setFocusableInTouchMode(AccessibilityUtils.isFocusSupported());
            binding.ljsyText.requestFocus();
            binding.ljsyText.requestFocusFromTouch();
        } else {
            setDialogWidth((int) DimensionUtils.scale(635.0F));
        }
        // Recording the show time here, on every bind, is what closes the shouldShow gate for the
        // next three hours or the rest of the day.
        DialogPrefs.putLong(buildCacheKey(isAltStyle, isSecondaryFlag), System.currentTimeMillis());
    }

    /**
     * Each style and flag pair has its own record, e.g. (true, false) gives
     * CouponDownDialog_true_false.
     */
    public static String buildCacheKey(boolean altStyle, boolean secondaryFlag) {
        return  TAG + "_" + altStyle + "_" + secondaryFlag;
    }

    public interface DialogActionListener {

        void onCancel();

        void onConfirm();

        void onExpired();
    }

}
