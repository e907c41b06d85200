/*
 * Holds three drawable resource ids, each defaulting to 0, and a weakly referenced view that this
 * config cannot keep alive.
 */
package com.zj.ada.ys.biz.loader.config

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import java.lang.ref.WeakReference

@Keep
data class SplashAdLoadConfig(
    @DrawableRes val placeHolder: Int = 0,
    @DrawableRes val logo: Int = 0,
    @DrawableRes val errorDrawable: Int = 0,
    val logoView: WeakReference<View>? = null
)
