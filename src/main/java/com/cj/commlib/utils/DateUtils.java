/*
 * Formats and parses dates and times, keeping one SimpleDateFormat per thread for each fixed
 * pattern and one reusable per-thread instance whose pattern follows the latest request. Parsing
 * goes from parse, parseToMillis and getLongFromString to getDateByFormat, then to
 * MThreadLocal.get, and a failed parse becomes null or 0. Formatting calls meet in
 * dateSimpleFormat. Day checks use Calendar in the default time zone.
 */
package com.cj.commlib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 用于对传入的时间做常规处理<br>
 * ThreadLocal，SimpleDateFormat优化
 * 
 */
public final class DateUtils {
    public static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_FORMAT_DATE = "yyyy-MM-dd";
    private static final String DEFAULT_FORMAT_TIME = "HH:mm:ss";

    public static final ThreadLocal<SimpleDateFormat> defaultDateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT);
        }
    };
    public static final ThreadLocal<SimpleDateFormat> defaultDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DEFAULT_FORMAT_DATE);
        }
    };

    public static final MThreadLocal  dateFormat = new MThreadLocal();
    public static final ThreadLocal<SimpleDateFormat> defaultTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(DEFAULT_FORMAT_TIME);
        }
    };

    /**
     * Throws even when called through reflection, so no instance can exist and every member is
     * used statically.
     */
    private DateUtils() {
        throw new RuntimeException("￣ 3￣");
    }

    public static long getLongFromString(String date, String format) {
        Date d = getDateByFormat(date, format);
        // An unparseable string gives null here and so 0, which callers cannot tell apart from the
        // epoch instant.
        return d == null ? 0 : d.getTime();
    }

    public static long parseToMillis(String date, String format) {
        return getLongFromString(date, format);
    }

    public static Date parse(String date, String format) {
        return getDateByFormat(date, format);
    }

    public static String getDateTimeFromMillis(long data) {
        return getDateTimeFormat(new Date(data));
    }

    public static String getDateTimeFromMillis(long data, String format) {
        // A null or empty format falls back to yyyy-MM-dd through MThreadLocal.
        return dateSimpleFormat(new Date(data), dateFormat.get(format));
    }
    private static String getDateTimeFormat(Date date) {
        return dateSimpleFormat(date, defaultDateTimeFormat.get());
    }

    public static String getDateFormat(Date date) {
        return dateSimpleFormat(date, defaultDateFormat.get());
    }

    public static String dateFormat(Date cal, String mm) {
        // Builds a fresh formatter on every call instead of using a cached one, so any pattern
        // works without touching the per-thread instances.
        return dateSimpleFormat(cal, new SimpleDateFormat(mm));
    }
    
    public static String dateSimpleFormat(Date date, SimpleDateFormat sdf){
        if(sdf == null) {
            sdf = defaultDateTimeFormat.get();
        }
        // A null date yields an empty string instead of throwing.
        return date == null ? "" : (sdf == null ? null : sdf.format(date));
    }

    /**
     * 按指定格式解析日期字符串
     */
    public static Date getDateByFormat(String date, String format) {
        return getDateByFormat(date, dateFormat.get(format));
    }

    private static Date getDateByFormat(String date, SimpleDateFormat sdf) {
        if(sdf == null) {
            sdf = defaultDateTimeFormat.get();
        }
        Date dateReturn = null;
        try {
            // A ParseException is printed and swallowed, so callers see null rather than an
            // exception.
            dateReturn = sdf == null ? null : sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateReturn;
    }

    public static long getIntervalDays(String fDate, String oDate) {

        // java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException
        // otherwise. The result is positive when oDate is later than fDate and negative when it is
        // earlier.
        long time = java.sql.Date.valueOf(oDate).getTime()
                - java.sql.Date.valueOf(fDate).getTime();
        // A day is 24 * 60 * 60 * 1000 = 86400000 ms, and the quotient is rounded, so 172800000 ms
        // gives 2 and a daylight-saving hour does not change the count.
        return Math.round((double) time / (24 * 60 * 60 * 1000));
    }

    public static String getToday() {
        Calendar cal = Calendar.getInstance();
        return getDateFormat(cal.getTime());
    }

    /**
     * 用于判断是否为同一天（目前用于判断是否它为今天）
     */
    public static boolean isToday(long epoch) {
        final Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        final Calendar compare = Calendar.getInstance();
        compare.setTime(new Date(epoch));

        // The same year plus the same day of year means the same calendar day in the default zone.
        if (compare.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return compare.get(Calendar.DAY_OF_YEAR)
                    - today.get(Calendar.DAY_OF_YEAR) == 0;
        }
        return false;
    }

    public static boolean isToday(String dateStr) {
        // A string that does not match yyyy-MM-dd HH:mm:ss is checked as instant 0.
        return isToday(getLongFromString(dateStr, DEFAULT_DATE_TIME_FORMAT));
    }

    /**
     * 判断是否为同一天
     */
    public static boolean isSameToday(long one, long other) {
        final Calendar time1 = Calendar.getInstance();
        time1.setTimeInMillis(one);

        final Calendar time2 = Calendar.getInstance();
        time2.setTimeInMillis(other);

        // Compares the local year, month and day of both instants, so the time of day is ignored.
        return time1.get(Calendar.YEAR) == time2.get(Calendar.YEAR)
                && time1.get(Calendar.MONTH) == time2.get(Calendar.MONTH)
                && time1.get(Calendar.DAY_OF_MONTH) == time2.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * 用于处理可扩展格式化日期
     */
    private static class MThreadLocal extends ThreadLocal<SimpleDateFormat> {
        /**
         * One field per MThreadLocal is shared by all threads. get writes it before super.get so
         * that initialValue builds the first instance for a thread with the requested pattern.
         */
        private String mFormat;
        @Override
        protected SimpleDateFormat initialValue() {
            if(TextUtils.isEmpty(mFormat)){
                mFormat = DEFAULT_FORMAT_DATE;
            }
            return new SimpleDateFormat(mFormat);
        }

        public SimpleDateFormat get(String format) {
            mFormat = format;
            SimpleDateFormat sdf = super.get();
            // the per-thread instance keeps its first pattern; replace it when another one is requested
            String pattern = TextUtils.isEmpty(format) ? DEFAULT_FORMAT_DATE : format;
            // For example, a thread first asks for yyyy-MM-dd and then for HH:mm. The patterns
            // differ, so a new formatter is stored, and later HH:mm calls on that thread reuse it.
            if (!pattern.equals(sdf.toPattern())) {
                sdf = new SimpleDateFormat(pattern);
                set(sdf);
            }
            return sdf;
        }
    }

    /**
     * The day of the time in yyyy-MM-dd.
     */
    public static String formatDate(long millis) {
        // Goes through the shared MThreadLocal, so the thread's cached pattern becomes yyyy-MM-dd.
        return getDateTimeFromMillis(millis, DEFAULT_FORMAT_DATE);
    }

    /**
     * True if the yyyy-MM-dd day lies before today.
     */
    public static boolean isBeforeToday(String date) {
        // String order matches date order because yyyy-MM-dd has fixed-width, zero-padded fields.
        // The argument must use the same pattern for this to hold.
        return date.compareTo(formatDate(System.currentTimeMillis())) < 0;
    }
}
