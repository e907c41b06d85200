package com.cj.sg.opera.bean;

/**
<<<<<<< HEAD
 * One reward step of the free-membership ad dialog: what watching gives (title) and which ad it is
 * (subTitle).
=======
 * One reward step shown in the home ad dialog: the reward as title (e.g. "+60分钟") and which ad
 * earns it as subTitle (e.g. "第1个").
>>>>>>> h21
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
