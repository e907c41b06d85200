/*
 * Gold request with task_type defaulting to one and task_business_id defaulting to an empty
 * string.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseRequest;

public class GoldTaskPostRequest  extends SgGoldBaseRequest {
    public int task_type  = 1;
    public  String task_business_id = "";
}
