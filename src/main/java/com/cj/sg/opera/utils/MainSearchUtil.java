/*
 * Keeps a short search history for each screen in shared preferences, stored as one comma-joined
 * string under the key "searchHis" plus args. Saving appends the new term to the end, oldest
 * first, and skips duplicates. Reading splits the string and reverses it, so the newest term comes
 * first.
 */
package com.cj.sg.opera.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cj.commlib.utils.SgSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MainSearchUtil {

    private static final String tag = "searchHis";
    /**
     * Cap on stored terms; once the list already holds six, each new save drops the oldest.
     */
    private static int maxSize = 6;

    /**
     * 保存搜索历史记录
     */
    public static void saveSearchData(Context context, String searchText, String args) {

        if (TextUtils.isEmpty(searchText)) return;

        // Duplicates are checked against the parsed list, so a term already present leaves both
        // its position and the stored string unchanged.
        boolean hasData = false;
        List<String> dataList = getSearchDataList(context, args);

        for (int i = 0; i < dataList.size(); i++) {
            if (searchText.equals(dataList.get(i))) {
                hasData = true;
            }
        }

        if (hasData) return;

        String savedData = SgSharedPreferences.getString(tag + args, "");
        // A comma is added only when something is already stored, so the first save writes just
        // the term.
        String data = savedData + String.format("%s%s", !TextUtils.isEmpty(savedData) ? "," : "", searchText);

        // Example: with "a,b,c,d,e,f" stored, saving "g" gives "a,b,c,d,e,f,g". Cutting up to the
        // first comma leaves "b,c,d,e,f,g".
        if (dataList.size() > (maxSize - 1)) {
            data = data.substring(data.indexOf(",") + 1);
        }
        SgSharedPreferences.putString(tag + args, data);
    }

    /**
     * 读取搜索历史记录
     */
    public static List<String> getSearchDataList(Context context, String args) {

        List<String> dataList = new ArrayList<>();
        String searchData = SgSharedPreferences.getString(tag + args, "");
        if (TextUtils.isEmpty(searchData)) return dataList;

        // The stored string holds the oldest term first, so reversing gives the newest term first.
        dataList.addAll(Arrays.asList(searchData.split(",")));
        Collections.reverse(dataList);
        return dataList;
    }

    /**
     * 清除搜索历史记录
     */
    public static void clearSearchData(Context context, String args) {
        SgSharedPreferences.remove(tag + args);

    }
}
