// Stand-in for the share framework (outside code no registry serves): why a share failed, with its code.
package com.alipay.mobile.common.share;

public class ShareException extends Exception {
    private final int statusCode;

    public ShareException(int statusCode) {
        this(null, statusCode);
    }

    public ShareException(String message) {
        this(message, 0);
    }

    public ShareException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
