/*
 * Process-wide singleton holding the opera tag catalogue. It keeps tag list responses cached per
 * category id, name-to-id maps and name lists for the all, select and other categories, and the
 * main-class tag list. Callers pick a category by assigning currentTypeId before calling
 * setCurrentListResponse, getTagIdByName, getNameList or getCurrentResponse, since each of these
 * switches on it. Tab lists are built asynchronously: getArea resolves the region code from
 * ConfigManager or a network request, and its callback merges a region-specific fixed ordering
 * with the loaded names. The callback then reports the result with a position that setOtherType
 * may have set beforehand.
 */
package com.cj.sg.opera.utils;

import android.text.TextUtils;

import com.cj.commlib.ConfigManager;
import com.cj.commlib.utils.SgUILog;
import net.jalvovia.ApiRequestHelper;
import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.vo.TagVo;
import httpcallback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class TagManager {

    /**
     * The single instance, created lazily by getInstance.
     */
    private static TagManager videoManager;
    /**
     * Main-class tags, built up across setMainClassTag calls and read by getMainKinds.
     */
    public TagListResponse mMainClassTag;
    public int StoreCount = 0; // 收藏总数
    public int RecentCount = 0; // 最近观看总数
    /**
     * Last non-null response per category, keyed by the value currentTypeId had when it was
     * stored.
     */
    public Map<Integer, TagListResponse> responseMap;
    /**
     * Selects which map, name list and cached response the lookup methods use. The ids matched are
     * the values of TYPE_ALL_ID, TYPE_SELECT_ID and TYPE_OTHER_ID.
     */
    public int currentTypeId = 0;
    public final int TYPE_ALL_ID = 5954;
    public final int TYPE_SELECT_ID = 6035;
    public final int TYPE_SCRIPTURES_ID = 7072;
    public final int TYPE_OTHER_ID = 6105;
    public final int TYPE_AUDIO_CLASSIFY_ID = 5942;
    public final int TYPE_AUDIO_HAND_PICK_ID = 5938;

    /**
     * When true, the next getKinds keeps the position set by setOtherType instead of resetting it
     * to 0. getKinds clears the flag again after notifying its listener.
     */
    public boolean changeTag = false;

    /**
     * Maps a tag name, with its category word stripped, to its tag id, one map per category.
     * display fills the map that matches currentTypeId and never clears it.
     */
    public Map<String, Integer> allIdMap;
    public Map<String, Integer> selectIdMap;
    public Map<String, Integer> otherIdMap;

    /**
     * Ordered tab names per category. display refills only allNameList, whatever the current
     * category.
     */
    public List<String> allNameList;
    public List<String> selectNameList;
    public List<String> otherNameList;
    /**
     * Tag ids answered true by isMulti, fixed at construction.
     */
    private Set<Integer> multiTags;
    /**
     * Index passed to KindList.onKind. setOtherType sets it from a name; otherwise getKinds resets
     * it to 0.
     */
    int position = 0;
    /**
     * Region code last copied from config by setOtherType. setMainClassTag filters by it, so
     * before any copy the default branch applies.
     */
    private String area = "";

    /**
     * Private so that getInstance is the only way to obtain the manager. Creates empty containers
     * and fills the fixed multi-tag set.
     */
    private TagManager() {
        responseMap = new HashMap<Integer, TagListResponse>();
        allIdMap = new HashMap<String, Integer>();
        selectIdMap = new HashMap<String, Integer>();
        otherIdMap = new HashMap<String, Integer>();
        allNameList = new ArrayList<String>();
        selectNameList = new ArrayList<String>();
        otherNameList = new ArrayList<String>();
        multiTags = new HashSet<Integer>();
        multiTags.add(58381);
        multiTags.add(60703);
        multiTags.add(60650);
    }

    /**
     * 根据剧种名设置选中位置
     */
    public void setOtherType(final String keywords) {
        // Refreshes area only when the configured value is non-empty, so an earlier value survives
        // an empty config.
        String cachedArea = ConfigManager.getInstant().getProjectBean().getArea();
        if (!TextUtils.isEmpty(cachedArea)) {
            area = cachedArea;
        }
        // Mirrors the tab order getKinds builds for the same area, so position here indexes the
        // same entry there. For example, in area 110 the keyword 粤剧 gives 3.
        Map<String, Integer> map = new HashMap<>();
        map.put("推荐", 0);
        if (area.equals("440")) {
            map.put("粤剧", 1);
            map.put("潮剧", 2);
            map.put("京剧", 3);
            map.put("豫剧", 4);
        } else if (area.equals("110")) {
            map.put("京剧", 1);
            map.put("豫剧", 2);
            map.put("粤剧", 3);
            map.put("黄梅戏", 4);
        } else {
            map.put("京剧", 1);
            map.put("豫剧", 2);
            map.put("黄梅戏", 3);
            map.put("粤剧", 4);
        }
        // changeTag is set either way. position changes only for a known name, so an unknown name
        // keeps whatever position held before.
        if (!map.containsKey(keywords)) {
            changeTag = true;
        } else {
            changeTag = true;
            position = map.get(keywords);
        }

    }

    /**
     * 请求剧种List
     */
    public void getKinds(int currentTypeId, final KindList jsonListener) {
        // Resets position unless setOtherType has just set changeTag. Everything after that runs
        // inside the getArea callback, which runs later when the area has to be fetched.
        final List<String> oneList = new ArrayList<String>();
        final List<String> kindList = new ArrayList<String>();
        if (!changeTag) {
            position = 0;
        }
        kindList.add("推荐");
        getArea(new Area() {
            @Override
            public void getArea(String area) {
                // The region decides the order of the fixed opera kinds that follow 推荐.
                if (area.equals("440")) {
                    kindList.add("粤剧");
                    kindList.add("潮剧");
                    kindList.add("京剧");
                    kindList.add("豫剧");
                } else if (area.equals("110")) {
                    kindList.add("京剧");
                    kindList.add("豫剧");
                    kindList.add("粤剧");
                    kindList.add("黄梅戏");
                } else {
                    kindList.add("京剧");
                    kindList.add("豫剧");
                    kindList.add("黄梅戏");
                    kindList.add("粤剧");
                }
                // Switches on the parameter, which shadows the field. For the all and select
                // categories, the first copy of each fixed kind is removed from the loaded names
                // and the fixed list is inserted at index 0. For example, loaded [推荐, 京剧, 越剧] in
                // area 440 gives [推荐, 粤剧, 潮剧, 京剧, 豫剧, 越剧]. The other category keeps its names as
                // loaded, and an unmatched id gives an empty list.
                switch (currentTypeId) {
                    case 5954:
                        oneList.addAll(allNameList);
                        for (String item : kindList) {
                            oneList.remove(item);
                        }
                        oneList.addAll(0, kindList);
                        break;
                    case 6035:
                        oneList.addAll(selectNameList);
                        for (String item : kindList) {
                            oneList.remove(item);
                        }
                        oneList.addAll(0, kindList);
                        break;
                    case 6105:
                        oneList.addAll(otherNameList);
                        break;
                }
                if (jsonListener != null) {
                    jsonListener.onKind(oneList, position);
                }
                // Cleared only after the listener has been told. If getArea never calls back,
                // changeTag stays set.
                changeTag = false;
            }
        });
    }

    /**
     * Same as the overload above except that it switches on the field currentTypeId instead of a
     * parameter.
     */
    public void getKinds(final KindList jsonListener) {
        final List<String> oneList = new ArrayList<String>();
        final List<String> kindList = new ArrayList<String>();
        if (!changeTag) {
            position = 0;
        }
        kindList.add("推荐");
        getArea(new Area() {
            @Override
            public void getArea(String area) {
                if (area.equals("440")) {
                    kindList.add("粤剧");
                    kindList.add("潮剧");
                    kindList.add("京剧");
                    kindList.add("豫剧");
                } else if (area.equals("110")) {
                    kindList.add("京剧");
                    kindList.add("豫剧");
                    kindList.add("粤剧");
                    kindList.add("黄梅戏");
                } else {
                    kindList.add("京剧");
                    kindList.add("豫剧");
                    kindList.add("黄梅戏");
                    kindList.add("粤剧");
                }
                switch (currentTypeId) {
                    case 5954:
                        oneList.addAll(allNameList);
                        for (String item : kindList) {
                            oneList.remove(item);
                        }
                        oneList.addAll(0, kindList);
                        break;
                    case 6035:
                        oneList.addAll(selectNameList);
                        for (String item : kindList) {
                            oneList.remove(item);
                        }
                        oneList.addAll(0, kindList);
                        break;
                    case 6105:
                        oneList.addAll(otherNameList);
                        break;
                }
                if (jsonListener != null) {
                    jsonListener.onKind(oneList, position);
                }
                changeTag = false;
            }
        });
    }


    /**
     * Uses the configured area when one is set. Otherwise it requests the area, stores a non-empty
     * reply in config and passes it on, and reports "0" on a request error. An empty reply calls
     * neither the store nor the listener, so the listener never hears back in that case.
     */
    public void getArea(final Area listener) {
        String area = ConfigManager.getInstant().getProjectBean().getArea();
        if (TextUtils.isEmpty(area)) {
            ApiRequestHelper.getInstance().doGetArea(new ResponseCallback() {

                @Override
                public void onError(Call call, Exception e, int i) {
                    if (listener != null) {
                        listener.getArea("0");
                    }
                }

                @Override
                public void onResponse(String response, int i) {
                    if (!TextUtils.isEmpty(response)) {
                        SgUILog.d("response =  " + response);
                        ConfigManager.getInstant().getProjectBean().setArea(response);
                        if (listener != null) {
                            listener.getArea(response);
                        }
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.getArea(area);
            }
        }
    }

    /**
     * Ignores null. Otherwise it caches the response under the current category id and rebuilds
     * that category's map and allNameList.
     */
    public void setCurrentListResponse(TagListResponse response) {
        if (response == null) {
            return;
        }
        responseMap.put(currentTypeId, response);
        display(response);
    }

    public boolean isMulti(int tagId) {
        return multiTags.contains(tagId);
    }

    /**
     * With null tags nothing changes. Otherwise it reseeds allNameList with 推荐 and strips the
     * category word (全本戏, 选段 or 其他, chosen by currentTypeId) from each tag name. Each stripped
     * name is mapped to its id and appended unless it equals 推荐, so that entry stays first and
     * single. For example, in the select category a tag 京剧选段 with id 12 maps 京剧 to 12. A later tag
     * with the same stripped name overwrites the id and is listed again.
     */
    private void display(TagListResponse response) {
        if (response.tags == null) {
            return;
        }

        allNameList.clear();
        allNameList.add("推荐");
        String target = "全本戏";
        Map<String, Integer> map = allIdMap;
        if (TYPE_SELECT_ID == currentTypeId) {
            map = selectIdMap;
            target = "选段";
        } else if (TYPE_OTHER_ID == currentTypeId) {
            map = otherIdMap;
            target = "其他";
        }
        for (TagVo tag : response.tags) {
            String name = tag.name.replace(target, "");
            map.put(name, tag.tagId);
            if (!"推荐".equalsIgnoreCase(name)) {
                allNameList.add(name);
            }
        }
    }

    /**
     * Creates the instance lazily. The second null check inside the class lock stops two first
     * callers that both passed the outer check from each building one.
     */
    public static TagManager getInstance() {
        if (videoManager == null) {
            synchronized (TagManager.class) {
                if (videoManager == null) {
                    videoManager = new TagManager();
                }
            }
        }
        return videoManager;
    }

    /**
     * Looks the name up in the current category's map. Returns 0 for an unknown name or a category
     * id outside the three.
     */
    public int getTagIdByName(String name) {
        switch (currentTypeId) {
            case 5954:
                if (allIdMap.containsKey(name)) {
                    return allIdMap.get(name);
                }
                break;

            case 6035:
                if (selectIdMap.containsKey(name)) {
                    return selectIdMap.get(name);
                }
                break;

            case 6105:
                if (otherIdMap.containsKey(name)) {
                    return otherIdMap.get(name);
                }
                break;
        }
        return 0;
    }

    /**
     * Falls back to allNameList for any other category id.
     */
    public List<String> getNameList() {
        switch (currentTypeId) {
            case 5954:
                return allNameList;

            case 6035:
                return selectNameList;

            case 6105:
                return otherNameList;
        }
        return allNameList;
    }


    /**
     * Returns null when nothing has been stored for the current category.
     */
    public TagListResponse getCurrentResponse() {
        if (responseMap.containsKey(currentTypeId)) {
            return responseMap.get(currentTypeId);
        }
        return null;
    }

    /**
     * Receives the tab names and the index to select.
     */
    public interface KindList {
        void onKind(List<String> allNameList, int position);
    }

    /**
     * Receives the region code, or "0" after a failed request.
     */
    public interface Area {
        void getArea(String area);
    }

    /**
     * The first call stores videoItems as given. Later calls merge its tags at the front while
     * fewer than five are held, else at the back. Tags with the listed ids are then moved to the
     * front in the order they occur. The id set depends on area: 61075 applies only for 440, and
     * 61030 otherwise. For example, held [A id 1, B id 60882] plus new [C id 60796] gives [C, A,
     * B], then [C, B, A].
     */
    public synchronized void setMainClassTag(TagListResponse videoItems) {
        if (mMainClassTag == null) {
            getInstance().mMainClassTag = videoItems;
        } else {
            if (getInstance().mMainClassTag.tags.size() < 5) {
                getInstance().mMainClassTag.tags.addAll(0, videoItems.tags);
            } else {
                getInstance().mMainClassTag.tags.addAll(videoItems.tags);
            }
            List<TagVo> list = new ArrayList<>();
            for (TagVo vo : getInstance().mMainClassTag.tags) {
                if (area.equals("440")) {
                    switch (vo.tagId) {
                        case 60796: {
                            list.add(vo);
                        }
                        break;
                        case 60882: {
                            list.add(vo);
                        }
                        break;
                        case 60934: {
                            list.add(vo);
                        }
                        break;
                        case 61075: {
                            list.add(vo);
                        }
                        break;

                    }
                } else if (area.equals("110")) {
                    switch (vo.tagId) {
                        case 60796: {
                            list.add(vo);
                        }
                        break;
                        case 60882: {
                            list.add(vo);
                        }
                        break;
                        case 60934: {
                            list.add(vo);
                        }
                        break;
                        case 61030: {
                            list.add(vo);
                        }
                        break;

                    }
                } else {
                    switch (vo.tagId) {
                        case 60796: {
                            list.add(vo);
                        }
                        break;
                        case 60882: {
                            list.add(vo);
                        }
                        break;
                        case 60934: {
                            list.add(vo);
                        }
                        break;
                        case 61030: {
                            list.add(vo);
                        }
                        break;

                    }
                }
            }
            // Removing the picked tags and reinserting them at index 0 moves them rather than
            // duplicating them.
            for (TagVo vo : list) {
                getInstance().mMainClassTag.tags.remove(vo);
            }
            getInstance().mMainClassTag.tags.addAll(0, list);
        }
    }


    /**
     * Lists main-class tag names in stored order, except that the tag with id 61741 is renamed 其他
     * on the shared object and placed last. Always reports position 0. With no tags the list is
     * empty.
     */
    public void getMainKinds(KindList jsonListener) {
        final List<String> oneList = new ArrayList<String>();

        if (mMainClassTag != null && mMainClassTag.tags != null) {
            TagVo other = null;
            for (TagVo tag : mMainClassTag.tags) {
                if (tag.tagId == 61741) {
                    tag.name = "其他";
                    other = tag;
                } else {
                    oneList.add(tag.name);
                }

            }
            if (other != null) {
                oneList.add(other.name);
            }
        }


        if (jsonListener != null) {
            jsonListener.onKind(oneList, 0);
        }
    }
}
