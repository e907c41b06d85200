/*
 * Process-wide singleton that keeps the audio tag list and the user's favourite and recent-play
 * counts. updateTags merges each tag response into tagConfig and moves a channel-specific set of
 * tags to the front. getTagNames and setTagsCallback read that list back as names, and
 * setTagsCallback turns the name stored by selectTag into an index. The channel is read from
 * AppState on every call, not stored.
 */
package app.common;

import com.dr.iptv.msg.res.TagListResponse;
import com.dr.iptv.msg.vo.TagVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import account.AppState;

/**
 * Audio tag config and the user's counters shown on the audio page. tagConfig holds the audio
 * class tags (the first list is kept, later ones are merged in, see updateTags); the channel is
 * the user's province code, which picks the tag order.
 */
public class ConfigManager {
    public static ConfigManager instance;
    public int storeCount = 0; // 收藏总数
    public int playHisCount = 0; // 最近播放总数
    public TagListResponse tagConfig;
    /**
     * Tags opened as a tabbed multi list (AudioMultiListActivity) instead of a single list.
     */
    public final Set<Integer> multiTags = new HashSet<>(Arrays.asList(58381, 60703, 60650));
    public final List<Consumer<String>> channelListeners = new ArrayList<>();
    public String selectedTag;

    public interface TagsCallback {
        void onTags(List<String> names, int selectedIndex);
    }

    public ConfigManager() {
        // Starts with an empty, non-null list so that updateTags and getTagNames can iterate
        // without a null check.
        tagConfig = new TagListResponse();
        tagConfig.setTags(new ArrayList<>());
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public String getChannel() {
        return AppState.getInstance().getDeviceInfo().getProvince();
    }

    /**
     * The listener gets the current channel at once.
     */
    public void addChannelListener(Consumer<String> listener) {
        channelListeners.add(listener);
        listener.accept(getChannel());
    }

    public boolean isMultiTag(int tagId) {
        return multiTags.contains(tagId);
    }

    /**
     * The first list with tags is kept as is. A later list goes in front while fewer than 5 tags
     * are stored, otherwise after them; then the channel's leading tags are moved to the front,
     * keeping their order.
     */
    public synchronized void updateTags(TagListResponse response) {
        if (response == null || response.getTags() == null) {
            return;
        }
        List<TagVo> tags = tagConfig.getTags();
        if (tags.isEmpty()) {
            // The response object itself becomes tagConfig, so later merges add to its own list.
            tagConfig = response;
            return;
        }
        // Example: with 3 stored tags [A,B,C] and a response [D,E], the list becomes [D,E,A,B,C];
        // with 5 or more stored tags, D and E are appended.
        if (tags.size() < 5) {
            tags.addAll(0, response.getTags());
        } else {
            tags.addAll(response.getTags());
        }
        // Channel "440" uses 61075 as the fourth leading tag; every other channel uses 61030.
        List<Integer> leading = "440".equals(getChannel())
                ? Arrays.asList(60796, 60882, 60934, 61075)
                : Arrays.asList(60796, 60882, 60934, 61030);
        // Leading tags keep the order they have in the list, not the order of the id list above,
        // and every copy of a leading tag moves.
        List<TagVo> front = new ArrayList<>();
        for (TagVo vo : tags) {
            if (leading.contains(vo.tagId)) {
                front.add(vo);
            }
        }
        tags.removeAll(front);
        tags.addAll(0, front);
    }

    /**
     * Tag names in tagConfig order; tag 61741 is renamed "其他" and put last.
     */
    public List<String> getTagNames() {
        List<String> names = new ArrayList<>();
        TagVo other = null;
        for (TagVo tag : tagConfig.getTags()) {
            // The rename changes the stored TagVo, so later readers of tagConfig also see the new
            // name; if several tags carry this id, only the last one is listed.
            if (tag.tagId == 61741) {
                tag.name = "其他";
                other = tag;
            } else {
                names.add(tag.name);
            }
        }
        if (other != null) {
            names.add(other.name);
        }
        return names;
    }

    public void selectTag(String name) {
        selectedTag = name;
    }

    /**
     * Runs the callback at once with the tag names and the index of the selected tag (0 when none
     * is selected or it is not among them).
     */
    public void setTagsCallback(TagsCallback callback) {
        List<String> names = getTagNames();
        // indexOf gives -1 for a null or unknown name, which Math.max turns into 0; names [X,Y]
        // with selectedTag "Y" give index 1.
        int index = Math.max(0, names.indexOf(selectedTag));
        callback.onTags(names, index);
    }
}
