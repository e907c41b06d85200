/*
 * Page-flow event whose two constructors both pass the fixed name "app_page_flow_tob" to
 * CommonEvent.
 */
package com.zj.ada.ads;

import com.zj.ada.ys.dclog.CommonEvent;

public class PageFlowEvent extends CommonEvent {
    public PageFlowEvent(String page, int type) {
        super("app_page_flow_tob");
    }

    public PageFlowEvent(String page, int type, long duration) {
        super("app_page_flow_tob");
    }
}
