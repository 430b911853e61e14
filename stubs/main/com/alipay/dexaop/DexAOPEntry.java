// Stand-in for the AOP runtime (outside code no registry serves): the proxies that woven calls go through.
package com.alipay.dexaop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alipay.dexaop.stub.android.app.Activity_onCreate_androidosBundle_stub;
import com.alipay.dexaop.stub.android.app.Activity_onNewIntent_androidcontentIntent_stub;

/**
 * Proxies call straight through: decoding goes to BitmapFactory, and activity calls go to the
 * activity's stub method.
 */
public class DexAOPEntry {
    public static Bitmap android_graphics_BitmapFactory_decodeByteArray_proxy_3(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static void android_app_Activity_onCreate_proxy(Class<?> declaringClass, Activity activity, Bundle bundle) {
        ((Activity_onCreate_androidosBundle_stub) activity).__onCreate_stub(bundle);
    }

    public static void android_app_Activity_onNewIntent_proxy(Class<?> declaringClass, Activity activity, Intent intent) {
        ((Activity_onNewIntent_androidcontentIntent_stub) activity).__onNewIntent_stub(intent);
    }
}
