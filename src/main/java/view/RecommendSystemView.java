/*
 * Result pair: the recommendation response, or an error message on failure.
 */
package view;

import com.dr.iptv.msg.res.RecommendSystemResponse;

/**
 * Callback pair for the recommendation system list.
 */
public interface RecommendSystemView {
    void onSuccess(RecommendSystemResponse response);

    void onFailed(String s);
}
