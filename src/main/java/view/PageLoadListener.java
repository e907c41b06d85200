/*
 * Gets each loaded page wrapped in a PageBean, or an error message on failure.
 */
package view;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.util.PageBean;

/**
 * Receives each page of resources the play list loads.
 */
public interface PageLoadListener {
    void onDataLoaded(PageBean<ResVo> pageData);

    void onFailed(String s);
}
