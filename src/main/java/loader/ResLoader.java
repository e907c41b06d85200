/*
 * Callback contract for finding a resource's play address asynchronously; the token given to
 * loadPlayUrl comes back unchanged, so callers can match each answer to its request.
 */
package loader;

import com.dr.iptv.msg.vo.PlayResVo;

/**
 * Finds the play address of a resource for the video page.
 */
public interface ResLoader {
    /**
     * Resolves the play address of resCode; the listener gets the play resource (null when the
     * answer had none), the address and the caller's token.
     */
    void loadPlayUrl(String resCode, int resType, PlayUrlListener listener, int token);

    interface PlayUrlListener {
        void onPlayUrl(PlayResVo playResVo, String playUrl, int token);
    }
}
