package com.alipay.android.phone.mobilecommon.zfbsharesdk.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-mobilecommon-zfbsharesdk", ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-zfbsharesdk")
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String BUNDLE_NAME = "android-phone-mobilecommon-zfbsharesdk";
    public static final String BUNDLE_VERSION = "1.0.0.250912142214";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.alipay.android.phone.mobilecommon.zfbsharesdk.api";
    public static ChangeQuickRedirect quickRedirect;

    public BuildConfig() {
        // hot-patch hook: a patched constructor takes over when present
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
