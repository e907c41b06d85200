/*
 * Distinct integer codes numbered consecutively from 100 to 106, so each can be told apart.
 */
package com.lib.comm.constant;

public interface ConstantResultCode {
    int DEFAULT_CODE = 100;
    int REQUEST_CODE = 101;
    int BIND_PHONE_SUCCESS = 102;
    int ORDER_SUCCESS = 103;
    int LOGIN_CODE = 104;
    int RESULT_REQUEST_CODE_CROP = 105;
    int IMAGE_REQUEST_CODE = 106;
}
