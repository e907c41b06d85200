/*
 * Holds one long value, set at construction and read through getLoginDay.
 */
package com.cj.sg.opera.event;

public class LoginDayEvent {

    private long mLoginDay;

    public LoginDayEvent(long share) {
        mLoginDay = share;
    }

    public long getLoginDay() {
        return mLoginDay;
    }
}
