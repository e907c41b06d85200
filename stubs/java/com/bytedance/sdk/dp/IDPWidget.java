package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** Stand-in for the Pangle content (DP) SDK interface com.bytedance.sdk.dp.IDPWidget: a content page given as a Fragment. */
public interface IDPWidget {
    Fragment getFragment();
}
