/*
 * A media object that carries only a page URL, which serialize writes under its own key. It is the
 * object used for the web page shares in ShareFlowTest.
 */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.share.sdk.Constant;

@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class APWebPageObject implements APMediaMessage.IMediaObject {
    public String webpageUrl;

    @Override
    public int type() {
        return TYPE_WEBPAGE;
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(Constant.EXTRA_WEBPAGE_URL, webpageUrl);
    }
}
