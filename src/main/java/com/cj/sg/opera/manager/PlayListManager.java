/*
 * Keeps the current play list, the position within it and the loop mode, and works out which item
 * plays next. The current item is tracked either as an index or as a resource code. A code not yet
 * in the loaded list is kept and looked up again on each getCurrentPos call, so it resolves once
 * addData brings the item in. getNextPosition combines the position, the loop mode and an optional
 * total count to pick the next index.
 */
package com.cj.sg.opera.manager;

import android.text.TextUtils;

import com.cj.sg.opera.bean.ResTypeBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.prisazo.libweb.util.LogUtils;

import java.util.List;
import java.util.Random;

/**
 * des: 播放列表管理类，只要用于保存当前的播放列表，用于循环模式判断
 */
public class PlayListManager {
    private int currentPos;
    private int totalCount;
    private List<ResVo> data;
    private ResTypeBean mResTypeBean;
    private String mCurrentResCode;
    private String TAG = "PlayListManager";

    public static final int play_previous_media = 0x0001;
    public static final int play_next_media = 0x0002;

    // 循环模式
    public static final int play_circulation_model_sequence = 1; // 顺序播放
    public static final int play_circulation_model_random = 2; // 随机播放
    public static final int play_circulation_model_single = 3; // 单曲循环

    private int loopModel = play_circulation_model_sequence;


    public List<ResVo> getData() {
        return data;
    }

    public void setData(List<ResVo> data) {
        this.data = data;
    }

    /**
     * Appends into the list object held since setData, so the list the caller passed there grows
     * too.
     */
    public void addData(List<ResVo> data) {
        if (this.data != null) {
            this.data.addAll(data);
        } else {
            setData(data);
        }
    }

    public String getType() {
        return mResTypeBean != null ? mResTypeBean.getType() : null;
    }

    public void setResTypeBean(ResTypeBean resTypeBean) {
        mResTypeBean = resTypeBean;
    }

    public int getCurrentPos(String resCode) {
        List<ResVo> data = getData();
        if (data != null && !TextUtils.isEmpty(resCode)) {
            for (int i = 0; i < data.size(); i++) {
                ResVo resVo = data.get(i);
                if (resVo != null && resCode.equals(resVo.getCode())) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * An unresolved code takes precedence over currentPos and yields -1 until the item appears in
     * data.
     */
    public int getCurrentPos() {
        if (!TextUtils.isEmpty(mCurrentResCode)) {
            return getCurrentPos(mCurrentResCode);
        }

        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        LogUtils.i(TAG, "setCurrentPos: " + currentPos);
        this.currentPos = currentPos;
        mCurrentResCode = null;
    }

    /**
     * A code found in data becomes a plain index and the code is dropped. An unknown code is kept
     * with index -1, and an empty one sets the index to 0.
     */
    public void setCurrentResCode(String resCode) {
        int currentPos = getCurrentPos(resCode);
        if (currentPos >= 0) {
            setCurrentPos(currentPos);
        } else {
            if (!TextUtils.isEmpty(resCode)) {
                mCurrentResCode = resCode;
                this.currentPos = -1;
            } else {
                this.currentPos = 0;
            }
        }
    }

    public void setLoopModel(int loopModel) {
        this.loopModel = loopModel;
        // Out-of-range modes fall back to sequence, so 0 or 4 becomes 1.
        if (loopModel < play_circulation_model_sequence || loopModel > play_circulation_model_single) {
            this.loopModel = play_circulation_model_sequence;
        }
    }

    public ResVo getCurrentVideoResInfo() {
        int currentPos = getCurrentPos();

        ResVo resVo = getResInfo(currentPos);
        return resVo;
    }

    public ResVo getResInfo(int pos) {
        if (data != null) {
            if (data.size() > pos && pos >= 0) {
                return data.get(pos);
            }
        }

        return null;
    }

    public int getNextPosition(int type) {
        int position = 0;

        if (data != null && data.size() > 0) {
            int totalMediaCount = data.size();
            // A positive totalCount replaces the loaded size, so a returned index can lie beyond
            // the loaded items, where getResInfo returns null.
            totalMediaCount = totalCount > 0 ? totalCount : totalMediaCount;
            int loopModel = getLoopModel();
            int currentMediaPosition = getCurrentPos();

            // Any case that leaves position unset returns 0, which makes sequence mode wrap. With
            // 5 items, next from index 4 gives 5 > 4, so 0 is returned; previous from 0 gives 4.
            // An unknown type also gives 0.
            if (loopModel == play_circulation_model_sequence) {
                boolean bSuc = true;
                if (type == play_previous_media) {
                    currentMediaPosition -= 1;

                    if (currentMediaPosition < 0) {
                        currentMediaPosition = totalMediaCount - 1;
                    }

                } else if (type == play_next_media) {
                    currentMediaPosition += 1;

                    if (currentMediaPosition > totalMediaCount - 1) {
                        bSuc = false;
                    }
                } else {
                    bSuc = false;
                }

                if (bSuc) {
                    position = currentMediaPosition;
                }
            } else if (loopModel == play_circulation_model_single) {
                // Single mode repeats the current index, including -1 when the current code is
                // unresolved.
                position = currentMediaPosition;
            } else if (loopModel == play_circulation_model_random) {
                // With one item, random mode returns 0.
                if (totalMediaCount > 1) {
                    position = getRandom(currentMediaPosition, totalMediaCount);
                }
            }
        }

        return position;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        // Falls back to the loaded size only while totalCount is 0 or below; with no data either,
        // 0 is returned.
        if (totalCount <= 0) {
            if (data != null) {
                return data.size();
            }
        }

        return totalCount;
    }

    public int getLoopModel() {
        return loopModel;
    }


    /**
     * Draws in [0, total) and, on hitting the current index, steps one place: down when current is
     * the last index, otherwise up. With total 4, current 3 and a draw of 3 give 2; current 1 and
     * a draw of 1 give 2.
     */
    private int getRandom(int currentMediaPosition, int totalMediaCount) {
        int positionNew = -1;
        if (totalMediaCount < 2) {
            LogUtils.i(TAG, "getRandom: size<2，不能获取随机数");
            return 0;
        }
        Random random = new Random();
        int positionRandom = random.nextInt(totalMediaCount);
        if (positionRandom != currentMediaPosition) {
            positionNew = positionRandom;
        } else {
            if (currentMediaPosition >= totalMediaCount - 1) {

                positionNew = positionRandom - 1;
            } else {

                positionNew = positionRandom + 1;
            }
        }

        return positionNew;
    }

    /**
     * Empties the held list in place and resets position, code, type and total; the loop mode is
     * kept.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }

        mResTypeBean = null;
        mCurrentResCode = null;
        totalCount = 0;
        currentPos = 0;
    }

    public String getValue() {
        return mResTypeBean != null ? mResTypeBean.getValue() : null;
    }

    /**
     * @param resCode 要判断的资源code
     * @return 指定resCode 条目是否是当前正在播放的这条
     */
    public boolean isPlayPosition(String resCode) {
        ResVo resVo = getCurrentVideoResInfo();
        return resVo != null && !TextUtils.isEmpty(resCode) && resCode.equals(resVo.getCode());
    }
}
