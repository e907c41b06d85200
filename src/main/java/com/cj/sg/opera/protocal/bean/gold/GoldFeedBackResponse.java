/*
 * Gold response with no extra fields; success is the inherited zero-code check.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldFeedBackResponse extends SgGoldBaseResponse {
}
