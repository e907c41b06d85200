/*
 * Keeps recent search terms per scope in MMKV as one comma-joined string, oldest first, under
 * HISTORY_KEY plus the scope. getHistory reverses the split list so the newest term comes first.
 * addHistory appends new terms and drops the oldest once the limit is reached.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.cj.commlib.utils.MmkvStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchHistory {
    public static final String HISTORY_KEY = "searchHis";
    public static int maxHistorySize = 6;
    /**
     * 获取历史搜索。
     */
    public static List<String> getHistory(Context context,String scope) {
        List<String> list = new ArrayList<>();

        String str = MmkvStore.getStringWithDefault(HISTORY_KEY + scope, "");
        if (TextUtils.isEmpty(str)) return list;
        list.addAll(Arrays.asList(str.split(",")));
        Collections.reverse(list);
        return list;
    }

    /**
     * 添加历史搜索
     */
    public static void addHistory(Context context, String query,String scope) {
        if (TextUtils.isEmpty(query)) return;
        List<String> history = getHistory(context,scope);
        boolean exists = false;
        for (int i = 0; i < history.size(); i++) {
            if (query.equals(history.get(i))) {
                exists = true;
            }
        }
        if (exists) return;
        String str = MmkvStore.getStringWithDefault(HISTORY_KEY+scope, "");
        String newHistory;
        if (TextUtils.isEmpty(str)) {
            newHistory = str + query;
        } else {
            newHistory = str + "," + query;
        }
        // With six stored terms "a,...,f", adding "g" cuts up to the first comma, which leaves
        // "b,c,d,e,f,g". A term already present is not moved.
        if (history.size() > maxHistorySize - 1) {
            newHistory = newHistory.substring(newHistory.indexOf(",") + 1);
        }
        MmkvStore.putString(HISTORY_KEY+scope, newHistory);
    }

    /**
     * 清除历史搜索
     */
    public static void clearHistory(Context context,String scope) {
        MmkvStore.remove(HISTORY_KEY+ scope);
    }
}
