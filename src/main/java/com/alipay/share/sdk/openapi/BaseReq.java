package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.share.sdk.Constant;

/**
 * Request base class, the counterpart of BaseResp: subclasses supply getType and checkArgs and add their fields
 * to the bundle.
 */
@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public abstract boolean checkArgs();

    public void toBundle(Bundle bundle) {
        bundle.putInt(Constant.EXTRA_COMMAND_TYPE, getType());
        bundle.putString(Constant.EXTRA_BASEREQ_TRANSACTION, transaction);
    }
}
