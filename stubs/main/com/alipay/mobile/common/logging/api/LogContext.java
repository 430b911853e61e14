// Stand-in for the logging framework (outside code no registry serves): the app's log context.
package com.alipay.mobile.common.logging.api;

public class LogContext {
    private String releaseType;

    public String getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(String releaseType) {
        this.releaseType = releaseType;
    }
}
