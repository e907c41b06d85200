/*
 * Persists settings, search history, play progress and dated values in the default MMKV instance
 * under fixed string keys, and keeps per-key play counts as JSON records. Most methods call
 * MMKV.defaultMMKV() directly. The play-progress methods go through MmkvStore, whose mmkv field
 * refers to that same default instance after MmkvStore.create has run. Dated values are saved as
 * strings that pair the value with the moment it was saved, and their getters return 0 once that
 * day has passed.
 */
package com.cj.commlib.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveDataUtil {
    /**
     * Cap on the number of stored search terms; public and mutable, so a change affects later
     * additions.
     */
    public static int maxHistorySize = 10;
    public static final String TAG = "SaveDataUtil";

    /**
     * Moves the term to the front and keeps entries most-recent first; empty or null terms are
     * ignored. An existing copy is removed first, so duplicates are never stored. Example: adding
     * an 11th distinct term to 10 gives 11 entries, and the one at index 10, the oldest, is
     * dropped.
     */
    public static void addSearchHistory(String str) {
        if (!TextUtils.isEmpty(str)) {
            ArrayList arrayList;
            Gson gson;
            String historySearch = getHistorySearch();
            arrayList = new ArrayList();
            gson = new Gson();
            if (!TextUtils.isEmpty(historySearch)) {
                // The stored value is a JSON array written by Gson below.
                arrayList = gson.fromJson(historySearch, ArrayList.class);
            }
            arrayList.remove(str);
            arrayList.add(0, str);
            if (arrayList.size() > maxHistorySize) {
                arrayList.remove(maxHistorySize);
            }
            saveHistorySearch(gson.toJson(arrayList));
        }
    }

    /**
     * Permissions are stored as one "&"-separated string; null is returned when nothing is stored.
     */
    public static String[] getPermissions() {
        String permList = MMKV.defaultMMKV().getString("perms", "");
        if (!TextUtils.isEmpty(permList)) {
            return permList.split("&");
        }
        return null;
    }

    public static void saveRequestPermissionsTime(long time) {
        Log.i(TAG, "saveRequestPermissionsTime: " + time);
        MMKV.defaultMMKV().putLong("RequestPermissionsTime", time);
    }

    public static long getRequestPermissionsTime() {
        return MMKV.defaultMMKV().getLong("RequestPermissionsTime", 0);
    }

    public static void saveLessThreeData(long saveCheckNumber) {
        MMKV.defaultMMKV().putLong("getLessThreeData", saveCheckNumber);
    }

    public static long getLessThreeData() {
        return MMKV.defaultMMKV().getLong("getLessThreeData", 0);
    }

    public static void saveNotificationMsg(boolean is) {
        MMKV.defaultMMKV().putBoolean("NotificationMsg", is);
    }

    public static boolean isNotificationEnabled() {
        return MMKV.defaultMMKV().getBoolean("NotificationMsg", false);
    }

    public static void saveOnlyWifiPlay(boolean is) {
        MMKV.defaultMMKV().putBoolean("OnlyWifiPlay", is);
    }

    public static boolean isOnlyWifiPlay() {
        return MMKV.defaultMMKV().getBoolean("OnlyWifiPlay", false);
    }

    public static void saveUserFlowDownload(boolean is) {
        MMKV.defaultMMKV().putBoolean("UserFlowDownload", is);
    }

    public static boolean isUserFlowDownload() {
        return MMKV.defaultMMKV().getBoolean("UserFlowDownload", false);
    }

    public static void saveUserFlowPlay(boolean is) {
        MMKV.defaultMMKV().putBoolean("UserFlowPlay", is);
    }

    public static boolean isUserFlowPlay() {
        return MMKV.defaultMMKV().getBoolean("UserFlowPlay", false);
    }

    public static void saveOpenId(String str) {
        MMKV.defaultMMKV().putString("openid", str);
    }

    public static String getOpenId() {
        return MMKV.defaultMMKV().getString("openid", "");
    }

    /**
     * Stores "time_savedAt", with savedAt being the current epoch milliseconds.
     */
    public static void saveAudioTimeMillis(long time) {
        MMKV.defaultMMKV().putString("audioTimeMillis", time + "_" + System.currentTimeMillis());
    }

    // Stored as "value_savedAt"; the value only counts on the day it was saved.
    public static long getAudioTimeMillis() {
        String stored = MMKV.defaultMMKV().getString("audioTimeMillis", "");
        long time = 0;
        if (TextUtils.isEmpty(stored)) {
            return 0;
        }
        if (stored.contains("_")) {
            String[] split = stored.split("_");
            // A stamp from another day gives 0. Example: "1500_<a millis value from yesterday>"
            // returns 0, while the same value saved today returns 1500. A non-numeric part throws
            // NumberFormatException out of this method.
            if (split.length > 1 && !TextUtils.isEmpty(split[1]) && DateUtils.isToday(Long.parseLong(split[1])) && !TextUtils.isEmpty(split[0])) {
                time = Long.parseLong(split[0]);
            }
        }
        return time;
    }

    public static void saveCheckTime(long time) {
        MMKV.defaultMMKV().putLong("saveCheckNumber", time);
    }

    /**
     * 3600000 ms is one hour; a key that was never saved reads as 0, so the check is due at once.
     */
    public static boolean isSaveCheckDue() {
        long lastCheck = MMKV.defaultMMKV().getLong("saveCheckNumber", 0);
        return System.currentTimeMillis() - lastCheck >= 3600000;
    }

    public static void saveVideoTimeMillis(long time) {
        Log.i(TAG, "saveVideoTimeMillis: " + time);
        MMKV.defaultMMKV().putString("videoTimeMillis", time + "_" + System.currentTimeMillis());
    }

    // Stored as "value_savedAt"; the value only counts on the day it was saved.
    public static long getVideoTimeMillis() {
        String stored = MMKV.defaultMMKV().getString("videoTimeMillis", "");
        Log.i(TAG, "getVideoTimeMillis: " + stored);
        long time = 0;
        if (TextUtils.isEmpty(stored)) {
            return 0;
        }
        if (stored.contains("_")) {
            String[] split = stored.split("_");
            // Same rule as getAudioTimeMillis: only a stamp from today yields the stored value.
            if (split.length > 1 && !TextUtils.isEmpty(split[1]) && DateUtils.isToday(Long.parseLong(split[1])) && !TextUtils.isEmpty(split[0])) {
                time = Long.parseLong(split[0]);
            }
        }
        return time;
    }

    /**
     * Writes default values rather than removing keys: the voice prompt goes back to true, and the
     * other flags go back to false, empty or 0.
     */
    public static void resetUserData() {
        saveOpenId("");
        saveHistorySearch("");
        saveWeChatToken("");
        saveNotificationMsg(false);
        saveVoicePrompt(true);
        saveOnlyWifiPlay(false);
        saveUserFlowDownload(false);
        saveUserFlowPlay(false);
        saveLessThreeData(0);
    }

    /**
     * Key is "ResVoPlayProcess" followed by the code; an absent key yields -1 through
     * MmkvStore.getLong.
     */
    public static long getResPlayProcess(String code) {
        return MmkvStore.getLong("ResVoPlayProcess"+code);
    }

    public static void saveResPlayProcess(long progress, String code) {
        String key = "ResVoPlayProcess"+ code;

        // Progress of 0 or 1 deletes the entry, so the next read gives -1 rather than that small
        // value.
        if (progress <= 1) {
            MmkvStore.remove(key);
        } else {
            MmkvStore.putLong(key, progress);
        }
    }

    public static void saveHistorySearch(String str) {
        MMKV.defaultMMKV().putString("HistorySearchData", str);
    }

    public static String getHistorySearch() {
        return MMKV.defaultMMKV().getString("HistorySearchData", "");
    }

    public static void saveVoicePrompt(boolean is) {
        MMKV.defaultMMKV().putBoolean("VoicePrompt", is);
    }

    public static void saveWeChatToken(String str) {
        MMKV.defaultMMKV().putString("WeChatToken", str);
    }

    public static String getWeChatToken() {
        return MMKV.defaultMMKV().getString("WeChatToken", "");
    }

    /**
     * Matches "like" anywhere in the string; the result picks the multiplier in
     * randomInitialPlayCount.
     */
    public static boolean isLikeResource(String str) {
        return !TextUtils.isEmpty(str) && str.contains("like");
    }

    public static void saveLongValue(String str, long j) {
        MMKV.defaultMMKV().putLong(str, j);
    }


    /**
     * A stored 0 counts as unset, so the count is computed through updatePlayCount and saved as a
     * long under the same key; later calls then return it directly.
     */
    public static long getOrInitPlayCount(String key) {
        long playCount = MMKV.defaultMMKV().getLong(key, 0);
        if (playCount == 0) {
            long updatePlayCount = updatePlayCount(key);
            saveLongValue(key, updatePlayCount);
            return updatePlayCount;
        }
        return playCount;
    }

    // Starts the play count at a random value and raises it by a random amount once per day.
    public static long updatePlayCount(String key) {
        String string;
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        long playCount = 0;
        String stored = MMKV.defaultMMKV().getString(key, "");
        // With no record, a JSON object {"playCount": n, "time": now} is built from a random
        // start.
        if (TextUtils.isEmpty(stored)) {
            JsonObject jsonObject = new JsonObject();
            playCount = randomInitialPlayCount(key);
            jsonObject.addProperty("playCount", playCount);
            jsonObject.addProperty("time", System.currentTimeMillis());
            string = jsonObject.toString();
        } else {
            try
            {
                JSONObject record = new JSONObject(stored);
                playCount = record.getLong("playCount");
                long lastTime = record.getLong("time");
                // A record from an earlier day gets one increment, whatever the number of days
                // missed. Example: 5000 saved yesterday plus an increment of 370 gives 5370,
                // stamped with the current time.
                if (!DateUtils.isToday(lastTime)) {
                    playCount += randomIncrement(key);
                    long currentTimeMillis = System.currentTimeMillis();
                    record.put("playCount", playCount);
                    record.put("time", currentTimeMillis);
                    string = record.toString();
                } else {
                    // On the same day the stored count is returned with nothing written.
                    return playCount;
                }
            }
            catch (JSONException e)
            {
                // Malformed JSON returns whatever count was parsed so far (0 if "playCount" was
                // not read) and writes nothing.
                e.printStackTrace();
                return playCount;
            }
        }
        MMKV.defaultMMKV().putString(key, string);
        return playCount;
    }

    public static long randomIncrement(String key) {
        Random random = new Random();
        // nextInt(100) gives 0..99 and 0 is raised to 1, so the step is 10..990 in multiples of
        // 10.
        int nextInt = random.nextInt(100);
        if (nextInt == 0) {
            nextInt = 1;
        }
        return nextInt * 10;
    }

    public static long randomInitialPlayCount(String key) {
        Random random = new Random();
        // 1..999 after the zero guard, times 100 for "like" keys (100..99900) or 1000 otherwise
        // (1000..999000).
        int nextInt = random.nextInt(1000);
        if (nextInt == 0) {
            nextInt = 1;
        }
        return nextInt * (isLikeResource(key) ? 100 : 1000);
    }
}
