/*
 * Implements StarsRewardVideoAd and declares no members of its own.
 */
package com.zj.ada.ads;

import com.zj.ada.open.api.reward.StarsRewardVideoAd;

public class StarsRewardVideoAdImpl implements StarsRewardVideoAd {
}
