/*
 * Carries one ad's bid-result, impression, click, deeplink and event tracking URLs, along with its
 * click destinations, bid price and request ID, as public fields with plain accessors.
 * getPriorityClickUrl picks one destination in a fixed order, and getEventTrackUrls finds the URLs
 * for one event type. hasTrackingUrls reports whether any tracking list has entries, and toString
 * renders every field for logging. No method checks or changes the lists it holds.
 */
package com.zj.adx.sdk.api;

import com.zj.adx.sdk.g.StringBuilderFactory;
import com.zj.adx.sdk.j.TrackingFormatter;

import java.util.List;

public class QlickTracking {

	/**
	 * Macro placeholder strings, each wrapped in double percent signs; the nested class only
	 * declares them, and nothing in QlickTracking substitutes them.
	 */
	public static class MacroConstants {

		public static final String DOWN_X = "%%DOWN_X%%";

		public static final String DOWN_Y = "%%DOWN_Y%%";

		public static final String MTM = "%%mtm%%";

		public static final String PRICE = "%%price%%";

		public static final String REQUEST_ID = "%%request_id%%";

		public static final String STM = "%%stm%%";

		public static final String UP_X = "%%UP_X%%";

		public static final String UP_Y = "%%UP_Y%%";

		public static final String VIDEO_END_STM = "%%video_end_stm%%";

		public static final String VIDEO_START_STM = "%%video_start_stm%%";

		public static final String VIDEO_STOP_STM = "%%video_stop_stm%%";

	}

	//参与竞价，竞价成功监测链接
	public List<String> winUrls;

	//参与竞价，竞价失败监测链接
	public List<String> loseUrls;

	//广告曝光监测地址
	public List<String> showUrls;

	//广告曝光失败监测地址
	public List<String> showFailUrls;

	//广告点击监测地址
	public List<String> clickUrls;

	//广告deeplink唤醒应用监测地址
	public List<String> schemeUrls;

	//广告事件监测地址
	public List<QlickEventTrack> eventTracks;

	//应用商店地址
	public String appStoreUrl;

	//落地页地址
	public String pageUrl;

	//下载地址
	public String downloadUrl;

	//备用地址
	public String backupUrl;

	//价格
	public String bidPrice;

	//请求ID
	public String requestId;

	/**
	 * Builds the text in one builder. Each quoted string field goes through
	 * TrackingFormatter.appendField with its closing quote and the next label, and the returned
	 * builder is kept. The lists and requestId go straight to StringBuilder.append, so a null
	 * there prints as null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = StringBuilderFactory.create("LanZhiTracking{winUrls=")
				.append(winUrls).append(", loseUrls=").append(loseUrls).append(", showUrls=").append(showUrls)
				.append(", showFailUrls=").append(showFailUrls).append(", clickUrls=").append(clickUrls)
				.append(", schemeUrls=").append(schemeUrls).append(", eventTracks=").append(eventTracks)
				.append(", appStoreUrl='");
		sb = TrackingFormatter.appendField(sb, appStoreUrl, '\'', ", pageUrl='");
		sb = TrackingFormatter.appendField(sb, pageUrl, '\'', ", downloadUrl='");
		sb = TrackingFormatter.appendField(sb, downloadUrl, '\'', ", backupUrl='");
		sb = TrackingFormatter.appendField(sb, backupUrl, '\'', ", bidPrice='");
		sb = TrackingFormatter.appendField(sb, bidPrice, '\'', ", requestId='");
		return sb.append(requestId).append('\'').append('}').toString();
	}

	/**
	 * Returns the URL list of the first event track whose type equals trackType, so a later track
	 * with the same type is never reached. It returns null both when eventTracks is null and when
	 * no type matches.
	 */
	public List<String> getEventTrackUrls(int trackType) {
		if (eventTracks != null) {
			for (QlickEventTrack eventTrack : eventTracks) {
				if (eventTrack.getTrackType() == trackType) {
					return eventTrack.getTrackUrls();
				}
			}
		}
		return null;
	}

	public String getAppStoreUrl() {
		return appStoreUrl;
	}

	public String getBackupUrl() {
		return backupUrl;
	}

	public String getBidPrice() {
		return bidPrice;
	}

	public List<String> getClickUrls() {
		return clickUrls;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public List<QlickEventTrack> getEventTracks() {
		return eventTracks;
	}

	public List<String> getLoseUrls() {
		return loseUrls;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	/**
	 * 按 deeplink、应用商店、下载、备用、落地页的顺序返回第一个非空地址
	 */
	public String getPriorityClickUrl() {
		// Empty strings and an empty scheme list count as absent, and only the first scheme URL is
		// used. For example, with schemeUrls empty, appStoreUrl "" and downloadUrl set, the
		// download address is returned; null means all five are absent.
		if (schemeUrls != null && !schemeUrls.isEmpty()) {
			return schemeUrls.get(0);
		}
		if (appStoreUrl != null && !appStoreUrl.isEmpty()) {
			return appStoreUrl;
		}
		if (downloadUrl != null && !downloadUrl.isEmpty()) {
			return downloadUrl;
		}
		if (backupUrl != null && !backupUrl.isEmpty()) {
			return backupUrl;
		}
		if (pageUrl != null && !pageUrl.isEmpty()) {
			return pageUrl;
		}
		return null;
	}

	public String getRequestId() {
		return requestId;
	}

	public List<String> getSchemeUrls() {
		return schemeUrls;
	}

	public List<String> getShowFailUrls() {
		return showFailUrls;
	}

	public List<String> getShowUrls() {
		return showUrls;
	}

	public List<String> getWinUrls() {
		return winUrls;
	}

	/**
	 * Only the six URL lists and eventTracks count; the single address fields, bidPrice and
	 * requestId are ignored. A non-empty eventTracks yields true whatever its tracks contain.
	 */
	public boolean hasTrackingUrls() {
		return (winUrls != null && !winUrls.isEmpty())
			   || (loseUrls != null && !loseUrls.isEmpty())
			   || (showUrls != null && !showUrls.isEmpty())
			   || (showFailUrls != null && !showFailUrls.isEmpty())
			   || (clickUrls != null && !clickUrls.isEmpty())
			   || (schemeUrls != null && !schemeUrls.isEmpty())
			   || (eventTracks != null && !eventTracks.isEmpty());
	}

	public void setAppStoreUrl(String appStoreUrl) {
		this.appStoreUrl = appStoreUrl;
	}

	public void setBackupUrl(String backupUrl) {
		this.backupUrl = backupUrl;
	}

	public void setBidPrice(String bidPrice) {
		this.bidPrice = bidPrice;
	}

	/**
	 * List setters store the caller's list itself, so later changes to that list show through the
	 * getters.
	 */
	public void setClickUrls(List<String> clickUrls) {
		this.clickUrls = clickUrls;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setEventTracks(List<QlickEventTrack> eventTracks) {
		this.eventTracks = eventTracks;
	}

	public void setLoseUrls(List<String> loseUrls) {
		this.loseUrls = loseUrls;
	}

	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public void setSchemeUrls(List<String> schemeUrls) {
		this.schemeUrls = schemeUrls;
	}

	public void setShowFailUrls(List<String> showFailUrls) {
		this.showFailUrls = showFailUrls;
	}

	public void setShowUrls(List<String> showUrls) {
		this.showUrls = showUrls;
	}

	public void setWinUrls(List<String> winUrls) {
		this.winUrls = winUrls;
	}

}
