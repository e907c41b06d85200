/*
 * Carries member data on the Response base. The MemberVo sits in one field, info, reachable
 * through two accessor pairs, getInfo/setInfo and getMemberVo/setMemberVo, so a write through
 * either pair is read back by both; the other values are plain fields.
 */
package com.dr.iptv.msg.res.user.info;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.MemberStatus;
import com.dr.iptv.msg.vo.MemberVo;

import java.util.List;

public class MemberInfoResponse extends Response {

    private String memberId;
    private String validDate;
    private int order;
    private MemberVo info;
    private List<MemberStatus> memberStatus;

    public MemberVo getInfo() {
        return info;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<MemberStatus> getMemberStatus() {
        return memberStatus;
    }

    /**
     * Returns the same info field as getInfo.
     */
    public MemberVo getMemberVo() {
        return info;
    }

    public int getOrder() {
        return order;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setInfo(MemberVo info) {
        this.info = info;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberStatus(List<MemberStatus> memberStatus) {
        this.memberStatus = memberStatus;
    }

    /**
     * Overwrites info, replacing whatever setInfo stored last.
     */
    public void setMemberVo(MemberVo info) {
        this.info = info;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
