package com.dr.iptv.msg.vo;

public class MemberVo {

    public String memberId; //注册会员后生成的setToken
    public String mobile;//手机号
    public String name;//姓名
    public int grade;//	用户等级

    /**
     * An unset accType stays 0, which matches none of the listed account types. Check it before
     * mapping it to a label.
     */
    public int accType;//类别：1手机号，2QQ，3微信，4qq空间，5新浪微博，6邮箱
    public long lastTime;//上次登录时间

    public long regDate;//注册时间	regDate	yyyy-MM-dd HH:mm:ss
    public String ip;//IP
    public String source;
    public String itemCode;//	项目code	itemCode
    public String nodeCode;//终端类型(mac)	nodeCode
    public String password;//密码	password
    public String province;//省	province
    public String cityCode;//市	cityCode
    public String email;//	邮箱	email
}
