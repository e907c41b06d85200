/*
 * Request type adding no fields or methods of its own to BaseRequest.
 */
package com.dr.iptv.msg.req;

public class PopupSalesInfoGetRequest extends BaseRequest {
}
