package com.alipay.share.sdk.openapi;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class APAPIFactory {
    /**
     * A new handle on each call. The release flag is taken as the caller gives it; it changes nothing here.
     */
    public static IAPApi createZFBApi(Context context, String appId, boolean isReleaseType) {
        return new ZFBApiImpl(context, appId);
    }
}
