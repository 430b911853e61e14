/*
 * A media object that carries an image, either as a URL or as PNG bytes.
 * SendMessageToZFB.Req.toBundle calls serialize after writing the object type.
 */
package com.alipay.share.sdk.openapi;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.share.sdk.Constant;

import java.io.ByteArrayOutputStream;

@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class APImageObject implements APMediaMessage.IMediaObject {
    public String imageUrl;
    public byte[] imageData;

    public APImageObject() {
    }

    /**
     * Copies the bitmap into PNG bytes at once, so the caller may recycle it; a null bitmap gives no bytes.
     */
    public APImageObject(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            imageData = out.toByteArray();
        }
    }

    @Override
    public int type() {
        return TYPE_IMAGE;
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString(Constant.EXTRA_IMAGE_URL, imageUrl);
        // Both keys are written even when one value is null. ShareFlowTest expects the data to be
        // null when a URL is given.
        bundle.putByteArray(Constant.EXTRA_IMAGE_DATA, imageData);
    }
}
