/*
 * Fieldless marker type with no state; only its class tells it apart.
 */
package com.cj.sg.opera.event;

/**
 * 登录事件
 */

public class LoginEvent {

    public LoginEvent() {
    }
}
