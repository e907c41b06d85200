/*
 * Event object carrying a code string and a style number that defaults to 0.
 */
package com.event;

public class WeChatLoginEvent {
    public String code;
    public int style = 0;

}
