/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package com.zj.ada.ads;

public final class SdkRuntimeException extends RuntimeException {

    public SdkRuntimeException(String message) {
        super(message);
    }

    public SdkRuntimeException(Throwable cause) {
        super(cause);
    }
}
