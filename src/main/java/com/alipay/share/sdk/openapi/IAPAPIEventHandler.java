/*
 * Callback pair that receives a request or a response object, for example when IAPApi.handleIntent
 * dispatches one.
 */
package com.alipay.share.sdk.openapi;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-mobilecommon-zfbsharesdk", Level="product", ExportJarName="unknown", Product=":android-phone-mobilecommon-zfbsharesdk")
public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
