/*
 * Adds a list of APK version entries to the shared Response status envelope; the list is null
 * until the setter runs.
 */
package com.dr.iptv.msg.res.apk;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ApkVersionVo;

import java.util.List;

public class ApkVersionResponse extends Response{
	
	private List<ApkVersionVo> listApkversion;

	public List<ApkVersionVo> getListApkversion() {
		return listApkversion;
	}

	public void setListApkversion(List<ApkVersionVo> listApkversion) {
		this.listApkversion = listApkversion;
	}

}
