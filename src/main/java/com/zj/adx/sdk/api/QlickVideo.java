/*
 * Describes one video asset: its URL pair, its duration, size and bitrate kept as strings, and its
 * pixel width and height as ints, with plain accessors and a toString for logging.
 */
package com.zj.adx.sdk.api;

import com.zj.adx.sdk.g.StringBuilderFactory;
import com.zj.adx.sdk.j.TrackingFormatter;

public class QlickVideo {

	public QlickVideoUrls videoUrl;

	public String videoDuration;

	public String videoSize;

	public String videoBitrate;

	/**
	 * Width and height are 0 until set, since int fields default to zero.
	 */
	public int videoWidth;

	public int videoHeight;

	/**
	 * String fields are closed by TrackingFormatter.appendField, each passed the closing quote and
	 * the next label. videoUrl is appended through its own toString, or as null, and the two ints
	 * are appended directly.
	 */
	@Override
	public String toString() {
		StringBuilder sb = StringBuilderFactory.create("LanZhiVideo{videoUrl=")
				.append(videoUrl).append(", videoDuration='");
		sb = TrackingFormatter.appendField(sb, videoDuration, '\'', ", videoSize='");
		sb = TrackingFormatter.appendField(sb, videoSize, '\'', ", videoBitrate='");
		sb = TrackingFormatter.appendField(sb, videoBitrate, '\'', ", videoWidth=");
		return sb.append(videoWidth).append(", videoHeight=").append(videoHeight).append('}').toString();
	}

	public String getVideoBitrate() {
		return videoBitrate;
	}

	public String getVideoDuration() {
		return videoDuration;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public String getVideoSize() {
		return videoSize;
	}

	public QlickVideoUrls getVideoUrl() {
		return videoUrl;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public void setVideoBitrate(String videoBitrate) {
		this.videoBitrate = videoBitrate;
	}

	public void setVideoDuration(String videoDuration) {
		this.videoDuration = videoDuration;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	public void setVideoSize(String videoSize) {
		this.videoSize = videoSize;
	}

	public void setVideoUrl(QlickVideoUrls videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

}
