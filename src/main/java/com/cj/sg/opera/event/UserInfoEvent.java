package com.cj.sg.opera.event;

/**
 * 金币账户信息需要刷新 (after a withdrawal): the gold screens reload user/info.
 */
public class UserInfoEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public UserInfoEvent() {
    }
}
