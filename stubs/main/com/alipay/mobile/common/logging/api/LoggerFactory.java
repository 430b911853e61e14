// Stand-in for the logging framework (outside code no registry serves): holds the log context the app set.
package com.alipay.mobile.common.logging.api;

public class LoggerFactory {
    private static LogContext logContext;

    public static LogContext getLogContext() {
        return logContext;
    }

    public static void setLogContext(LogContext context) {
        logContext = context;
    }
}
