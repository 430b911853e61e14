// Stand-in for the share framework (outside code no registry serves): the share log, to android.util.Log.
package com.alipay.mobile.common.share;

import android.util.Log;

public class ShareLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
