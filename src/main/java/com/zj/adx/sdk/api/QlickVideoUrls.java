/*
 * Holds a video's low- and full-definition URLs, which can be set through either constructor or
 * the short-named accessors.
 */
package com.zj.adx.sdk.api;

import com.zj.adx.sdk.g.StringBuilderFactory;
import com.zj.adx.sdk.j.TrackingFormatter;

public class QlickVideoUrls {

	//流畅视频地址
	public String lowDefinitionUrl;

	//高清视频地址
	public String fullDefinitionUrl;

	/**
	 * Leaves both URLs null until they are set.
	 */
	public QlickVideoUrls() {
	}

	public QlickVideoUrls(String lowDefinitionUrl, String fullDefinitionUrl) {
		this.lowDefinitionUrl = lowDefinitionUrl;
		this.fullDefinitionUrl = fullDefinitionUrl;
	}

	/**
	 * The Fd accessors read and write fullDefinitionUrl, and the Ld accessors read and write
	 * lowDefinitionUrl.
	 */
	public String getFd() {
		return fullDefinitionUrl;
	}

	public String getLd() {
		return lowDefinitionUrl;
	}

	public void setFd(String fullDefinitionUrl) {
		this.fullDefinitionUrl = fullDefinitionUrl;
	}

	public void setLd(String lowDefinitionUrl) {
		this.lowDefinitionUrl = lowDefinitionUrl;
	}

	@Override
	public String toString() {
		StringBuilder sb = TrackingFormatter.appendField(StringBuilderFactory.create("LanZhiVideoUrl{ld='"),
				lowDefinitionUrl, '\'', ", fd='");
		return sb.append(fullDefinitionUrl).append('\'').append('}').toString();
	}

}
