/*
 * Empty marker type with no fields; its type alone carries meaning.
 */
package com.cj.sg.opera.event;

/**
 * 绑定支付宝
 */


public class BindedAliEvent {

    public BindedAliEvent() {
    }
}
