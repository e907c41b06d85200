/*
 * Holds, in one eagerly created shared instance, the sect list and per-type tag lists. setSectList
 * must come before setResponse for tags to receive sect codes. setResponse cleans each tag name,
 * links it to the first sect whose name it contains, orders the list and files it under its type
 * id. Lookups then read those lists by type id, and a few fixed recommendation tags are built on
 * request.
 */
package com.cj.sg.opera.manager;

import android.text.TextUtils;

import com.cj.sg.opera.bean.TagIdNameBean;
import com.dr.iptv.msg.vo.SectVo;
import com.dr.iptv.msg.vo.TagVo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * des: 采用单例模式，保存唱腔
 */

public class MainVideoTagListManager {

    private static MainVideoTagListManager instance = new MainVideoTagListManager();

    /**
     * Order used by setSort; tag names are compared with these entries for exact equality, after
     * the name cleaning in setResponse.
     */
    String[] sects = new String[]{"\u63a8\u8350",
            "\u8c6b\u5267",
            "\u4eac\u5267",
            "\u7ca4\u5267",
            "\u9ec4\u6885\u620f",
            "\u6f6e\u5267",
            "\u8d8a\u5267",
            "\u6606\u66f2",
            "\u8bc4\u5267",
            "\u5760\u5b50",
            "\u66f2\u5267",
            "\u6cb3\u5317\u6886\u5b50",
            "\u79e6\u8154",
            "\u6dee\u5267",
            "\u8d63\u5267",
            "\u82b1\u9f13\u620f",
            "\u5a7a\u5267",
            "\u4eac\u97f5\u5927\u9f13\u5267",
            "\u8d8a\u8c03",
            "\u5415\u5267",
            "\u664b\u5267",
            "\u91c7\u8336\u620f",
            "\u9521\u5267",
            "\u8bc4\u4e66",
            "\u76f8\u58f0",
            "\u6caa\u5267",
            "\u6cb3\u5357\u7434\u4e66",
            "\u6cb3\u5357\u5927\u9f13\u4e66",
            "\u626c\u5267",
            "\u7ecd\u5267",
            "\u6e58\u5267",
            "\u4e8c\u5939\u5f26",
            "\u6c49\u5267",
            "\u897f\u79e6\u620f",
            "\u5e90\u5267",
            "\u5927\u5e73\u8c03",
            "\u767d\u5b57\u620f",
            "\u6b63\u5b57\u620f",
            "\u84b2\u5267",
            "\u67f3\u7434\u620f",
            "\u8bdd\u5267",
            "\u76ae\u5f71\u620f",
            "\u5929\u6d25\u65f6\u8c03",
            "\u6ec7\u5267",
            "\u5409\u5267",
            "\u695a\u5267",
            "\u897f\u6cb3\u5927\u9f13",
            "\u6885\u82b1\u5927\u9f13",
            "\u4eac\u4e1c\u5927\u9f13",
            "\u5355\u5f26",
            "\u592a\u5eb7\u9053\u60c5",
            "\u4e8c\u4eba\u8f6c",
            "\u5f69\u8c03",
            "\u8386\u4ed9\u620f",
            "\u82b1\u671d\u620f",
            "\u56db\u5e73\u8c03",
            "\u6000\u6886",
            "\u4e50\u8154",
            "\u5b9b\u6886",
            "\u6b4c\u4ed4\u620f",
            "\u85cf\u620f",
            "\u4e0a\u515a\u6886\u5b50",
            "\u95fd\u5267",
            "\u8bc4\u5f39",
            "\u7709\u6237",
            "\u4e1c\u5317\u5927\u9f13",
            "\u59da\u5267",
            "\u5f5d\u5267",
            " \u6b4c\u5267",
            "\u66f2\u5b50\u620f",
            "\u6f2b\u701a\u5267",
            "\u8499\u53e4\u5267",
            "\u9647\u5267",
            "\u65b0\u57ce\u620f",
            "\u4e71\u5f39",
            "\u9f99\u6c5f\u5267",
            "\u5317\u8def\u6886\u5b50",
            "\u5317\u4eac\u7434\u4e66",
            "\u6ed1\u7a3d\u620f",
            "\u74ef\u5267",
            "\u6e14\u9f13\u620f",
            "\u4e1d\u5f26",
            "\u52a8\u6f2b\u79e7\u6b4c\u5267",
            "\u5176\u4ed6"};
    private List<SectVo> mSects;
    /**
     * Keyed by the typeId of the first tag in each list passed to setResponse; a later list with
     * the same key replaces the earlier one.
     */
    private HashMap<Integer, List<TagVo>> mTypeIdListHashMap = new HashMap<>();

    public static MainVideoTagListManager getInstance() {
        return instance;
    }

    public void setSectList(List<SectVo> sectList) {
        mSects = sectList;
    }

    public List<SectVo> getSects() {
        return mSects;
    }

    public void setResponse(List<TagVo> tagList) {
        if (tagList != null && tagList.size() > 0) {
            // Every tag in the list is filed under the first tag's type id, whatever its own
            // typeId is.
            int typeId = tagList.get(0).getTypeId();
            for (TagVo tagVo : tagList) {
                String name = tagVo.getName();
                if (!TextUtils.isEmpty(name)) {
                    // Names are changed in place on the caller's TagVo objects, so "X选段" becomes
                    // "X" before sect matching and sorting.
                    name = name.replace("全本戏", "").replace("选段", "");
                    tagVo.setName(name);

                    // The first sect in mSects order whose name is a substring of the tag name
                    // wins. Tags with no match, or all tags when mSects is null, keep their sect
                    // code unchanged.
                    for (int i = 0; mSects != null && i < mSects.size(); i++) {
                        SectVo sectVo = mSects.get(i);
                        String sectCode = sectVo.getCode();
                        String sectName = sectVo.getName();
                        if (name.contains(sectName)) {
                            tagVo.setSectCode(sectCode);
                            break;
                        }
                    }
                }
            }

            setSort(tagList);
            mTypeIdListHashMap.put(typeId, tagList);
        }
    }

    private void setSort(List<TagVo> list) {
        initSectSort();
        // Equal names compare as 0, and "其他" sorts after any other name. Otherwise the array is
        // walked from the start and whichever name appears first decides. If t2's name is at index
        // 1 and t1's at index 3, the loop meets t2 first and returns 1, putting t1 after t2. Names
        // found nowhere compare as 0 and, because Collections.sort is stable, keep their relative
        // order.
        Collections.sort(list, (t1, t2) -> {
            String name = t1.getName();
            String name2 = t2.getName();
            if (TextUtils.equals(name, name2)) {
                return 0;
            }
            if ("其他".equals(name)) {
                return 1;
            }
            if ("其他".equals(name2)) {
                return -1;
            }

            for (int i = 0; i < sects.length; i++) {
                String str = sects[i];
                if (str.equals(name)) {
                    return -1;
                }
                if (str.equals(name2)) {
                    return 1;
                }
            }

            return 0;
        });
    }

    /**
     * Returns the id, as text, of the first tag in that type's stored order whose name contains
     * the given text; null when the type has no list or nothing matches.
     */
    public String getCurrentTagId(int typeId, String name) {
        List<TagVo> tagList = mTypeIdListHashMap.get(typeId);
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                TagVo tagVo = tagList.get(i);
                String sectName = tagVo.getName();
                if (!TextUtils.isEmpty(sectName) && sectName.contains(name)) {
                    return tagVo.getTagId() + "";
                }
            }
        }

        return null;
    }

    public List<TagVo> getTagList(int typeId) {
        return mTypeIdListHashMap.get(typeId);
    }

    /**
     * Types 0, 1 and 2 map to fixed tag ids with the same other fields; any other type gives null.
     */
    public TagIdNameBean getMainRecommendTagIdName(int type) {
        if (type == 0) { // 经典必看
            return new TagIdNameBean("76303", "res", 1, 4, "经典必看");
        } else if (type == 1) { // 全本戏赏析
            return new TagIdNameBean("58449", "res", 1, 4, "全本戏赏析");
        } else if (type == 2) { // 选段赏析
            return new TagIdNameBean("58538", "res", 1, 4, "选段赏析");
        }

        return null;
    }

    private void initSectSort() {
    }
}
