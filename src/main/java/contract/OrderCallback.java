/*
 * Two-method callback: onSuccess gets the order response, onFailed a message.
 */
package contract;

import com.dr.iptv.msg.res.OrderResponse;

/**
 * Callback pair for submitting an order.
 */
public interface OrderCallback {
    void onSuccess(OrderResponse response);

    void onFailed(String s);
}
