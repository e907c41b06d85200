/*
 * Creates one shared instance when the class loads. That instance builds a single ProjectBean and
 * a single UserBean the first time each is requested, then keeps them. Every caller of
 * getInstant() sees the same two objects for the life of the process.
 */
package com.cj.commlib;

public class ConfigManager {
    private static final ConfigManager instant = new ConfigManager();

    private ProjectBean projectBean;
    private UserBean userBean;


    public static ConfigManager getInstant() {
        return instant;
    }

    public synchronized ProjectBean getProjectBean() {
        if (projectBean == null) {
            synchronized (getClass()) {
                if (projectBean == null)
                    projectBean = new ProjectBean();
            }
        }
        return projectBean;
    }

    public synchronized UserBean getUserBean() {
        if (userBean == null) {
            synchronized (getClass()) {
                if (userBean == null)
                    userBean = new UserBean();
            }
        }
        return userBean;
    }
}
