package com.cj.sg.opera.protocal.bean.source;

import com.cj.sg.opera.protocal.base.SgSourceBaseRequest;

/**
 * Request body for one play-log record.
 */
public class UserPlayLogAddRequest extends SgSourceBaseRequest {

    /**
     * userId : 1
     * resCode : 9
     * resType : 1
     * sourceType : 1
     * sourceValue : 9
     * entryId : 1
     * stopTime : 10
     * nodeCode : 1
     * source : 1
     * sourcePage : 1
     * allTime : 10
     * province : 上海
     * area : 上海市
     * ip : xxxx
     * proVersion : xxxx
     */
    public String userId;
    public String resCode;
    public int resType;
    public int sourceType;
    public String sourceValue;
    /**
     * Defaults to "1". The other fields are 0 or null until set.
     */
    public String entryId = "1";
    public int stopTime;
    public String nodeCode;
    public String source;
    public String sourcePage;
    /**
     * stopTime and allTime are plain ints, like 10 and 10 in the sample.
     */
    public int allTime;
    public String province;
    public String area;
    public String ip;
    public String proVersion;
}
