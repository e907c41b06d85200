/*
 * Gold response whose data holds left_time, max_time and need_cost integers. Unlike the other gold
 * responses, data and its fields are private, so callers must use getData and the getters and
 * setters. The integers read as zero until they are set.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldLotteryConfigResponse extends SgGoldBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public int getLeft_time() {
            return left_time;
        }

        public int getMax_time() {
            return max_time;
        }

        public int getNeed_cost() {
            return need_cost;
        }

        public void setLeft_time(int left_time) {
            this.left_time = left_time;
        }

        public void setMax_time(int max_time) {
            this.max_time = max_time;
        }

        public void setNeed_cost(int need_cost) {
            this.need_cost = need_cost;
        }

        private int left_time;
        private int max_time;
        private int need_cost;

    }
}
