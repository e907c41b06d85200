// Stand-in for the Lebo cast SDK's com.hpplay.sdk.source.easycast.IEasyCastListener (vendor SDK, not on
// Maven Central): onCast asks what to cast to the chosen receiver, the others report the cast.
package com.hpplay.sdk.source.easycast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

public interface IEasyCastListener {
    EasyCastBean onCast(LelinkServiceInfo info);

    void onCastCompletion(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastPause(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastPositionUpdate(LelinkServiceInfo info, EasyCastBean castBean, long duration, long position);

    void onCastStart(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastStop(LelinkServiceInfo info, EasyCastBean castBean);

    void onCastError(LelinkServiceInfo info, EasyCastBean castBean, int what, int extra);

    void onCastLoading(LelinkServiceInfo info, EasyCastBean castBean);

    void onDismiss();
}
