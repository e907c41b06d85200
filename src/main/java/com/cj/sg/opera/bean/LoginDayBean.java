/*
 * A plain mutable holder for the login-day counter. Its fields are public and its setters do no
 * checks, so callers must keep day, time and withdrawTime consistent with each other.
 */
package com.cj.sg.opera.bean;

/**
 * Consecutive-login counter: the day count, the start of the day it was last counted and the time
 * of the last withdrawal (kept in redis as {"day","time","withdrawTime"}).
 */
public class LoginDayBean {
    /**
     * 0 in a newly built bean.
     */
    public int day;
    public long time;
    public long withdrawTime;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}
