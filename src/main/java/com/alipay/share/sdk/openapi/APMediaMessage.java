package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A message for the ZFB app: its text, its thumbnail and the media object that it shares.
 */
@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class APMediaMessage {
    /**
     * What a message shares; it writes its own fields into the request.
     */
    @MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
    public interface IMediaObject {
        int TYPE_IMAGE = 1;
        int TYPE_WEBPAGE = 2;

        int type();

        void serialize(Bundle bundle);
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public String thumbUrl;
    public IMediaObject mediaObject;
}
