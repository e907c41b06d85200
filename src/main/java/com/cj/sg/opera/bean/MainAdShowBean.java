package com.cj.sg.opera.bean;

/**
 * One reward step shown in the home ad dialog: the reward as title (e.g. "+60分钟") and which ad
 * earns it as subTitle (e.g. "第1个").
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
