/*
 * Fieldless marker type whose class is its only content.
 */
package com.cj.sg.opera.event;

/**
 * 金币改变
 */

public class GoldChangeEvent {

    public GoldChangeEvent() {
    }
}
