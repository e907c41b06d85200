/*
 * Tracks a playlist of ResVo items, the current position and a play mode, and picks the index to
 * play before or after the current one. While pendingCode is set, the current index comes from
 * searching the list for that code rather than from currentPos. A selection made before its item
 * is loaded therefore resolves once append brings the item in. getAdjacentIndex bounds its moves
 * by totalCount when that is positive, and otherwise by the loaded size.
 */
package app.playback;

import android.text.TextUtils;

import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;
import java.util.Random;

import log.Logger;

public class PlayListManager {
    public String tag = "PlayListManager";
    public static final int MODE_SEQUENTIAL = 1;   // 列表顺序播放
    public static final int MODE_RANDOM = 2;       // 随机播放
    public static final int MODE_SINGLE_LOOP = 3;  // 单个视频循环
    public static final int DIRECTION_PREVIOUS = 1; // 播放方向 播放上一个
    public static final int DIRECTION_NEXT = 2;     // 播放方向 播放下一个
    public List<ResVo> playList;
    public int playMode = MODE_SEQUENTIAL;
    public int currentPos;
    public int totalCount;       // 总数量, 可能和缓存的数量不一致, 优先使用这个
    public ResTypeBean resType;
    /**
     * Holds a code from selectByCode that was not in the list yet, and while it is set it
     * overrides currentPos.
     */
    public String pendingCode;

    public void append(List<ResVo> list) {
        if (playList != null) {
            // Adds to the held list in place, so that list must accept addAll. With no list yet,
            // the given list itself is adopted.
            playList.addAll(list);
        } else {
            setPlayList(list);
        }
    }

    public void reset() {
        if (playList != null) {
            // Clears the held list object in place, so a list the caller passed to setPlayList or
            // append is emptied as well.
            playList.clear();
        }
        resType = null;
        pendingCode = null;
        totalCount = 0;
        currentPos = 0;
    }

    public int getCurrentIndex() {
        if (!TextUtils.isEmpty(pendingCode)) {
            return indexOfCode(pendingCode);
        }
        return currentPos;
    }

    public int indexOfCode(String code) {
        List<ResVo> list = getPlayList();
        if (list == null || TextUtils.isEmpty(code)) {
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ResVo item = list.get(i);
            if (item != null && code.equals(item.getCode())) {
                return i;
            }
        }
        return -1;
    }

    public String getType() {
        return resType != null ? resType.getType() : null;
    }

    public int getAdjacentIndex(int direction) {
        int pos = 0;
        int size;
        // With no loaded items the result is 0 whatever the mode.
        if (playList == null || (size = playList.size()) <= 0) {
            return 0;
        }

        if (totalCount > 0) {
            size = totalCount;
        }

        int mode = getPlayMode();
        /** 当前播放视频的position */
        int currentPos = getCurrentIndex();
        switch (mode) {
            case MODE_SEQUENTIAL:
                switch (direction) {
                    case DIRECTION_NEXT:
                        currentPos++;
                        // Stepping past the last index leaves pos at 0, so next wraps to the
                        // start: with size 5 and current 4, the result is 0.
                        if (currentPos > (size - 1)) {
                            break;
                        }
                        pos = currentPos;
                        break;
                    case DIRECTION_PREVIOUS:
                        pos = currentPos - 1;
                        // Previous from the first item wraps to the last, e.g. 0 with size 5 gives
                        // 4. An unresolved pending code gives -1 as the current index and also
                        // lands on size - 1.
                        pos = pos >= 0 ? pos : size - 1;
                        break;
                }
                break;
            case MODE_RANDOM:
                pos = 0;
                if (size > 1) {
                    pos = randomIndex(currentPos, size);
                }
                break;
            case MODE_SINGLE_LOOP:
                pos = currentPos;
                break;
        }
        return pos;
    }

    public final int randomIndex(int currentPos, int size) {
        if (size < 2) {
            Logger.d(tag, "getRandom: size<2，不能获取随机数");
            return 0;
        }
        int next = new Random().nextInt(size);
        // A draw equal to the current index is moved to a neighbour, and at the last index that is
        // the previous one: size 3, current 2, draw 2 gives 1.
        if (next == currentPos) {
            return currentPos >= size - 1 ? currentPos - 1 : currentPos + 1;
        }
        return next;
    }

    public ResVo getItemAt(int index) {
        // Both ends are checked because totalCount can lead callers to ask for indexes that are
        // not loaded yet.
        if (playList != null && playList.size() > index && index >= 0) {
            return playList.get(index);
        }
        return null;
    }

    public int getTotalCount() {
        // Falls back to the loaded size while no count is set, so later appends raise it.
        if (totalCount <= 0 && playList != null) {
            return playList.size();
        }
        return totalCount;
    }

    public String getTypeValue() {
        return resType != null ? resType.getValue() : null;
    }

    public boolean isCurrentCode(String code) {
        ResVo current = getCurrentItem();
        return current != null && !TextUtils.isEmpty(code) && code.equals(current.getCode());
    }

    public void setCurrentPos(int currentPos) {
        Logger.d(tag, "setCurrentPos: " + currentPos);
        this.currentPos = currentPos;
        this.pendingCode = null;
    }

    public void selectByCode(String code) {
        int index = indexOfCode(code);
        if (index >= 0) {
            setCurrentPos(index);
        } else if (!TextUtils.isEmpty(code)) {
            pendingCode = code;
            currentPos = -1;
        } else {
            currentPos = 0;
        }
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
        // Any value outside 1..3 falls back to sequential play.
        if (playMode < MODE_SEQUENTIAL || playMode > MODE_SINGLE_LOOP) {
            this.playMode = MODE_SEQUENTIAL;
        }
    }

    public ResVo getCurrentItem() {
        return getItemAt(getCurrentIndex());
    }

    public List<ResVo> getPlayList() {
        return playList;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayList(List<ResVo> playList) {
        this.playList = playList;
    }

    public void setResType(ResTypeBean resType) {
        this.resType = resType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
