/*
 * Gold response adding nothing to the inherited zero-code success check.
 */
package com.cj.sg.opera.protocal.bean.gold;

import com.cj.sg.opera.protocal.base.SgGoldBaseResponse;

public class GoldWeChatBindResponse extends SgGoldBaseResponse {
}
