/*
 * View callback receiving one page of ResVo items directly, or failure text.
 */
package com.cj.sg.opera.mvp.iview;

import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.util.PageBean;

public interface IPlayView {
	void onListSuccess(PageBean<ResVo> pageBean);
	void onFailed(String s);
}
