/*
 * Contract for working with the ZFB app: checking whether it is installed, its version and API
 * support, opening it, sending a request, and dispatching a received Intent to a handler.
 */
package com.alipay.share.sdk.openapi;

import android.content.Intent;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-mobilecommon-zfbsharesdk", Level="product", ExportJarName="unknown", Product=":android-phone-mobilecommon-zfbsharesdk")
public interface IAPApi {
    boolean isZFBAppInstalled();

    int getZFBVersionCode();

    boolean openZFBApp();

    boolean isZFBSupportAPI();

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
