package com.qq.e.comm.constants;

import java.util.Map;

/** Stand-in for the GDT SDK request parameters com.qq.e.comm.constants.LoadAdParams. */
public class LoadAdParams {
    private Map<String, String> devExtra;

    /**
     * Only stored here, unlike the SDK, which sends it with the request.
     */
    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
