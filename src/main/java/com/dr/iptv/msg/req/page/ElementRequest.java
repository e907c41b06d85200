/*
 * Paged query for the elements under a node code, with 10 per page by default; partType narrows
 * the result by type, and a blank value asks for all types.
 */
package com.dr.iptv.msg.req.page;

public class ElementRequest {
    /**
     * 节点标识
     */
    private String code;

    /**
     * Page index starts at 0 here, not at 1 as in the other paged requests in this package tree.
     */
    private int cur=0;
    /**
     * 页大小
     */
    private int pageSize=10;
    /**
     * 		类型,输出区分属性,传空时则查询全部,否则按object区分,选项如下:
     * 1：Nod
     * 2：Menu
     * 3：Page
     * 4：Part
     */
    private String partType;

    public int getCur() {
        return cur;
    }

    public String getCode() {
        return code;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPartType() {
        return partType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }
}
