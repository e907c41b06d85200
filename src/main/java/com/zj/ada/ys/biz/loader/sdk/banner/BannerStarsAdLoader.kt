/*
 * Extends BaseTaskManager and implements EzvizAdLoader; @JvmField makes the companion constant a
 * plain Java static field.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.EzvizAdLoader

class BannerStarsAdLoader : BaseTaskManager(), EzvizAdLoader {

    companion object {
        @JvmField
        val placeholderCode = 0
    }
}
