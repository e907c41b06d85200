/*
 * Holds one code string, set at construction and read through getCode.
 */
package com.cj.sg.opera.event;

public class GenreClassEvent {
    private String mCode;

    public GenreClassEvent(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
