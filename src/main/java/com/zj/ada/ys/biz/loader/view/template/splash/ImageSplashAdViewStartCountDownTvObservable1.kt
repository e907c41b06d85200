/*
 * Maps a remainder to countDown minus that remainder, so a countDown of 5 and a remainder of 2
 * give 3.
 */
package com.zj.ada.ys.biz.loader.view.template.splash

internal class ImageSplashAdViewStartCountDownTvObservable1(private val countDown: Long) :
    Function1<Long, Long> {

    override operator fun invoke(remainder: Long): Long {
        return countDown - remainder
    }
}
