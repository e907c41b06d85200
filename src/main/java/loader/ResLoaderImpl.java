/*
 * Adapts the app helper's play-address lookup to ResLoader, passing on the play resource the
 * helper keeps along with the address.
 */
package loader;

import com.cj.sg.opera.helper.PlayUrlHelperApp;

/**
 * The play address through the app helper: play/get/playurl first, play/get/playres when that
 * fails.
 */
public class ResLoaderImpl extends PlayUrlHelperApp implements ResLoader {

    @Override
    public void loadPlayUrl(String resCode, int resType, PlayUrlListener listener, int token) {
        // mPlayResVo is read when the helper's callback runs, not when loadPlayUrl is called, so
        // it holds whatever the helper last stored; the callback's second value is passed on as
        // the token.
        handlePlayUrl(resCode, resType, (playUrl, position) -> listener.onPlayUrl(mPlayResVo, playUrl, position), token);
    }
}
