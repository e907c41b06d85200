/*
 * Read-only pair of strings; both stay null unless filled reflectively, since there are no
 * setters.
 */
package com.dr.iptv.msg.vo;

/**
 * Section (sect) of the catalogue: code and display name.
 */
public class SectVo {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
