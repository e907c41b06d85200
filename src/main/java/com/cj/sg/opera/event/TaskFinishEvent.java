/*
 * Fieldless marker type whose class is its only content.
 */
package com.cj.sg.opera.event;

/**
 * 任务已完成
 */


public class TaskFinishEvent {

    public TaskFinishEvent() {
    }
}
