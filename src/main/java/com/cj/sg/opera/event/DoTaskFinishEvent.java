/*
 * Pairs an int task type with a string business id, both public and mutable.
 */
package com.cj.sg.opera.event;

public class DoTaskFinishEvent {

    public int task_type;
    public String task_business_id;
    public DoTaskFinishEvent(int task_type, String task_business_id) {
        this.task_type = task_type;
        this.task_business_id = task_business_id;
    }
}
