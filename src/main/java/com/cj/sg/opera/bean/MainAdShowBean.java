/*
 * Two display strings, set in the constructor and read through getters; the public fields have no
 * setters.
 */
package com.cj.sg.opera.bean;

/**
 * One reward step of the free-membership ad dialog: what watching gives (title) and which ad it is
 * (subTitle).
 */
public class MainAdShowBean {
    public String title;
    public String subTitle;

    public MainAdShowBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
