/*
 * Keeps tag lists by type id, plus the sect list, in a process-wide singleton. setTags strips the
 * words for "full play" and "excerpt" from each name, links each tag to the first sect whose name
 * it contains, and sorts the list by a fixed name order. It then stores the list under the first
 * tag's type id, and findTagId and getTags read it back. setSects has to be called before setTags
 * for any sect codes to be assigned.
 */
package app.playback;

import android.text.TextUtils;

import com.cj.sg.opera.bean.TagIdNameBean;
import com.dr.iptv.msg.vo.SectVo;
import com.dr.iptv.msg.vo.TagVo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 管理标签数据
 */
public class TagManager {
    private static TagManager instance = new TagManager();

    /**
     * Keyed by the typeId of a list's first tag; a later setTags for the same type replaces the
     * earlier list.
     */
    private HashMap<Integer, List<TagVo>> tagsByType = new HashMap<>();
    private List<SectVo> sects;

    /**
     * Fixed display order used by compareTags: a name's position in this array decides its rank.
     */
    private String[] tagNames = {"推荐", "豫剧", "京剧", "粤剧", "黄梅戏", "潮剧", "越剧", "昆曲", "评剧", "坠子", "曲剧",
            "河北梆子", "秦腔", "淮剧", "赣剧", "花鼓戏", "婺剧", "京韵大鼓剧", "越调", "吕剧", "晋剧", "采茶戏",
            "锡剧", "评书", "相声", "沪剧", "河南琴书", "河南大鼓书", "扬剧", "绍剧", "湘剧", "二夹弦",
            "汉剧", "西秦戏", "庐剧", "大平调", "白字戏", "正字戏", "蒲剧", "柳琴戏", "话剧", "皮影戏", "天津时调", "滇剧", "吉剧",
            "楚剧", "西河大鼓", "梅花大鼓", "京东大鼓", "单弦", "太康道情", "二人转", "彩调", "莆仙戏", "花朝戏", "四平调", "怀梆",
            "乐腔", "宛梆", "歌仔戏", "藏戏", "上党梆子", "闽剧", "评弹", "眉户", "东北大鼓", "姚剧", "彝剧", " 歌剧", "曲子戏", "漫瀚剧", "蒙古剧", "陇剧",
            "新城戏", "乱弹", "龙江剧", "北路梆子", "北京琴书", "滑稽戏", "瓯剧", "渔鼓戏", "丝弦", "动漫秧歌剧", "其他"};

    /**
     * Equal names tie, "其他" sorts last, and otherwise the name found earlier in tagNames comes
     * first. A listed name comes before an unlisted one, and two unlisted names tie. For example,
     * "京剧" against "豫剧" stops at index 1 on "豫剧" and returns 1, so "豫剧" goes first.
     */
    private int compareTags(TagVo tagVo, TagVo tagVo2) {
        String tagName = tagVo.getName();
        String tagName2 = tagVo2.getName();
        if (TextUtils.equals(tagName, tagName2)) {
            return 0;
        }
        if ("其他".equals(tagName)) {
            return 1;
        }
        if ("其他".equals(tagName2)) {
            return -1;
        }
        for (int i = 0; i < tagNames.length; i++) {
            String tag = tagNames[i];
            if (tag.equals(tagName)) {
                return -1;
            }
            if (tag.equals(tagName2)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns, as a string, the id of the first tag in that type's list whose name contains opera
     * as a substring. It returns null when the type is unknown or nothing matches.
     */
    public String findTagId(int groupBeanId, String opera) {
        List<TagVo> tagVos = tagsByType.get(groupBeanId);
        if (tagVos != null) {
            for (int i = 0; i < tagVos.size(); i++) {
                TagVo tagVo = tagVos.get(i);
                String tagName = tagVo.getName();
                if (!TextUtils.isEmpty(tagName) && tagName.contains(opera)) {
                    return tagVo.getTagId() + "";
                }
            }
        }
        return null;
    }

    /**
     * Positions 0 to 2 map to fixed beans; any other position gives null.
     */
    public TagIdNameBean getPresetTag(int position) {
        //经典必看 76303 全本戏赏析 58449 选段赏析 58538
        if (position == 0) { //经典必看
            return new TagIdNameBean("76303", "res", 1, 4, "经典必看");
        } else if (position == 1) { //全本戏赏析
            return new TagIdNameBean("58449", "res", 1, 4, "全本戏赏析");
        } else if (position == 2) { //选段赏析
            return new TagIdNameBean("58538", "res", 1, 4, "选段赏析");
        }
        return null;
    }

    public static TagManager getInstance() {
        return instance;
    }


    public List<SectVo> getSects() {
        return sects;
    }

    public List<TagVo> getTags(int id) {
        return tagsByType.get(id);
    }

    public void setSects(List<SectVo> sects) {
        this.sects = sects;
    }

    /**
     * Edits the passed TagVo objects and sorts the passed list in place, then stores that same
     * list, so the caller sees every change. A null or empty list is ignored. Every tag is filed
     * under the type of the first one.
     */
    public void setTags(List<TagVo> tags) {
        if (tags != null && tags.size() > 0) {
            TagVo tagVo = tags.get(0);
            int typeId = tagVo.getTypeId();
            //去掉名称中的“全本戏”“选段”字样
            for (TagVo tag : tags) {
                String tagName = tag.getName();
                if (TextUtils.isEmpty(tagName)) {
                    continue;
                }
                tagName = tagName.replace("全本戏", "");
                tagName = tagName.replace("选段", "");
                tag.setName(tagName);
                if (sects != null) {
                    for (int i = 0; i < sects.size(); i++) {
                        SectVo sectVo = sects.get(i);
                        //名称包含该剧种名时，设置sectCode
                        if (tagName.contains(sectVo.getName())) {
                            tag.setSectCode(sectVo.getCode());
                            break;
                        }
                    }
                }
            }

            sortTags(tags);
            tagsByType.put(typeId, tags);
        }
    }

    private void sortTags(List<TagVo> tags) {
        // Collections.sort is stable, so tags that compare equal, such as unlisted names, keep
        // their input order.
        Collections.sort(tags, (tag, tag2) -> compareTags(tag, tag2));
    }
}
