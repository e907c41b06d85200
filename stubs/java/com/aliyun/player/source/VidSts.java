// Stand-in for the Aliyun player SDK's com.aliyun.player.source.VidSts (not served by Maven Central):
// a VOD source by Aliyun video id; the app only passes it through, so it carries nothing to play.
package com.aliyun.player.source;

public class VidSts {
}
