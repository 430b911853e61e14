/*
 * Abstract base for responses passed between apps as Android Bundle extras. It holds an error
 * code, error text, a transaction and extra data, and subclasses supply getType and checkArgs.
 * toBundle writes the type and these four fields under Constant keys, and fromBundle reads back
 * the four fields but not the type. The shared static patchRedirect lets either method be replaced
 * entirely.
 */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.share.sdk.Constant;

@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public abstract class BaseResp {
    /**
     * ERR_OK is zero and every failure code is negative, running from -1 to -5.
     */
    @MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
    public static interface ErrCode {

        public static final int ERR_AUTH_DENIED = -4;
        public static final int ERR_COMM = -1;
        public static final int ERR_OK = 0;
        public static final int ERR_SENT_FAILED = -3;
        public static final int ERR_UNSUPPORT = -5;
        public static final int ERR_USER_CANCEL = -2;
    }
    
    public int errCode;
    public String errStr;
    public String transaction;
    public String extraData;
    public static ChangeQuickRedirect patchRedirect;
    
    public BaseResp() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
    
    abstract boolean checkArgs();
    
    public void fromBundle(Bundle bundle){
        ChangeQuickRedirect redirect = patchRedirect;
        // If a patch redirect is set and reports the call as supported, nothing is read and the
        // fields keep their previous values.
        if (redirect != null && PatchProxy.proxy(bundle, this, redirect, "2", Bundle.class, void.class).isSupported) {
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so a bundle without an error code reads as
        // ERR_OK. Missing string keys come back as null.
        this.errCode = bundle.getInt(Constant.EXTRA_BASEREQ_ERROR_CODE);
        this.errStr = bundle.getString(Constant.EXTRA_BASEREQ_ERROR_STRING);
        this.extraData = bundle.getString(Constant.EXTRA_BASEREQ_EXTRA_DATA);
        this.transaction = bundle.getString(Constant.EXTRA_BASEREQ_TRANSACTION);
    }
    
    public abstract int getType();
    
    public void toBundle(Bundle bundle){
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(bundle, this, redirect, "4", Bundle.class, void.class).isSupported) {
            return;
        }
        // The command type from getType is stored beside the fields. fromBundle never reads this
        // key back, so the concrete subclass alone fixes the type.
        bundle.putInt(Constant.EXTRA_COMMAND_TYPE, this.getType());
        bundle.putInt(Constant.EXTRA_BASEREQ_ERROR_CODE, this.errCode);
        bundle.putString(Constant.EXTRA_BASEREQ_ERROR_STRING, this.errStr);
        bundle.putString(Constant.EXTRA_BASEREQ_EXTRA_DATA, this.extraData);
        bundle.putString(Constant.EXTRA_BASEREQ_TRANSACTION, this.transaction);
    }
}
