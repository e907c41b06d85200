package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK request settings com.baidu.mobads.sdk.api.RequestParameters. */
public class RequestParameters {
    private int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder downloadAppConfirmPolicy(int policy) {
            parameters.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
