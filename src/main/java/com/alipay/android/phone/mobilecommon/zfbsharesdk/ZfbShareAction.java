/*
 * Sends share content to an external app through IAPApi. shareWebPageMessage is the entry point:
 * it takes the ShareService listener, checks the parameters, records appid and type in static
 * fields, builds the API with the release flag from ShareUtils, then checks installation, API
 * support and version before choosing a request builder by content type. Image types go to
 * doByteImageRequest and everything else to getWebPageMessage; both stamp a transaction id from
 * ShareUtils. Each rejection is reported through the listener's onException when one exists and
 * returns without sending.
 */
package com.alipay.android.phone.mobilecommon.zfbsharesdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareLogger;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.IAPApi;
import com.alipay.share.sdk.openapi.SendMessageToZFB;

@MpaasClassInfo(BundleName="android-phone-mobilecommon-zfbsharesdk", ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-zfbsharesdk")
public class ZfbShareAction {
    public static final String TAG = "ZfbShareAction";
    /**
     * Both hold the appid and type of the latest call that passed the parameter check; they are
     * static, so concurrent or later calls overwrite them.
     */
    public static String mAppid;
    public static int mShareType;
    public static ChangeQuickRedirect quickRedirect;

    public ZfbShareAction() {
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

    /**
     * An image URL wins over raw bytes: a non-empty imgUrl gives a URL-only image object,
     * otherwise the bytes are decoded into a Bitmap, and with neither the message carries a null
     * media object.
     */
    private static SendMessageToZFB.Req doByteImageRequest(ShareContent shareContent, boolean sceneSession) {
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{shareContent, sceneSession, ShareContent.class, boolean.class, SendMessageToZFB.Req.class}, null, redirect, "1");
            if (result.isSupported) {
                return (SendMessageToZFB.Req) result.result;
            }
        }
        Bitmap bitmap;
        APImageObject imageObject;
        if (shareContent == null) {
            return null;
        }
        String imgUrl = shareContent.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            imageObject = new APImageObject();
            imageObject.imageUrl = imgUrl;
            bitmap = null;
        } else {
            byte[] imageBytes = shareContent.getImage();
            if (imageBytes != null) {
                bitmap = DexAOPEntry.android_graphics_BitmapFactory_decodeByteArray_proxy_3(imageBytes, 0, imageBytes.length);
                imageObject = new APImageObject(bitmap);
            } else {
                imageObject = null;
                bitmap = null;
            }
        }
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = mediaMessage;
        req.transaction = ShareUtils.buildTransaction("image");
        if (bitmap != null) {
            bitmap.recycle();
        }
        return req;
    }

    public static void shareWebPageMessage(Application application, ShareContent shareContent, String appid, int shareType, boolean sceneSession) {
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            if (PatchProxy.proxy(new Object[]{application, shareContent, appid, shareType, sceneSession, Application.class, ShareContent.class, String.class, int.class, boolean.class, void.class}, null, redirect, "3").isSupported) {
                return;
            }
        }
        // If the service is not found the listener stays null, and every rejection below is then
        // silent apart from logging.
        ShareService.ShareActionListener shareActionListener = null;
        try {
            ShareService shareService = ShareUtils.findServiceByInterface(ShareService.class.getName());
            if (shareService != null) {
                shareActionListener = shareService.getShareActionListener();
            }
            // Null content, a shareType of 0, or a null or empty appid all end here with error
            // code 1003.
            if (shareContent == null || shareType == 0 || TextUtils.isEmpty(appid)) {
                if (shareActionListener != null) {
                    ShareLogger.debug(TAG, "share error, param is error");
                    shareActionListener.onException(shareType, new ShareException(1003));
                }
                return;
            }
            // Stored only after validation, so rejected calls leave the previous values in place.
            mAppid = appid;
            mShareType = shareType;
            IAPApi api = APAPIFactory.createZFBApi(application, appid, ShareUtils.isReleaseType());
            boolean zfbSupportAPI = api.isZFBSupportAPI();
            boolean zfbAppInstalled = api.isZFBAppInstalled();
            // The message is chosen by installation alone: installed but unsupported gets one
            // text, not installed gets the other whatever the support flag says.
            if (!zfbSupportAPI || !zfbAppInstalled) {
                ShareLogger.debug(TAG, "zfbSupportAPI:" + zfbSupportAPI + " zfbAppInstalled:" + zfbAppInstalled);
                if (shareActionListener != null) {
                    shareActionListener.onException(shareType, new ShareException(zfbAppInstalled
                            ? "\u652f\u4ed8\u5b9d\u7248\u672c\u4e0d\u652f\u6301\u5206\u4eab"
                            : "\u652f\u4ed8\u5b9d\u672a\u5b89\u88c5"));
                }
                return;
            }
            // Only non-session shares are blocked, and only from version code 84 up: sceneSession
            // false at version 90 is rejected, at 80 it is sent, and sceneSession true never stops
            // here.
            if (!sceneSession && api.getZFBVersionCode() >= 84) {
                ShareLogger.debug(TAG, "\u652f\u4ed8\u5b9d\u7248\u672c\u4e0d\u652f\u6301\u751f\u6d3b\u5708\u5206\u4eab");
                if (shareActionListener != null) {
                    shareActionListener.onException(shareType, new ShareException("\u652f\u4ed8\u5b9d\u7248\u672c\u4e0d\u652f\u6301\u751f\u6d3b\u5708\u5206\u4eab"));
                }
                return;
            }
            String contentType = shareContent.getContentType();
            // The three image types match ignoring case; a null content type fails all three
            // equalsIgnoreCase checks and is sent as a web page.
            if (!"image".equalsIgnoreCase(contentType) && !"image_byte".equalsIgnoreCase(contentType)
                    && !"image_url".equalsIgnoreCase(contentType)) {
                api.sendReq(ZfbShareAction.getWebPageMessage(shareContent, sceneSession));
            } else {
                api.sendReq(ZfbShareAction.doByteImageRequest(shareContent, sceneSession));
            }
        }
        catch (Exception exception) {
            // Any exception, including one from sendReq, is only logged with its message; the
            // listener is not told.
            ShareLogger.error(TAG, "shareWebPageMessage exception:" + exception.getMessage());
        }
    }

    /**
     * The thumbnail is picked in order iconUrl, then imgUrl, then the raw image bytes as
     * thumbData; with none of them the message has no thumbnail.
     */
    private static SendMessageToZFB.Req getWebPageMessage(ShareContent shareContent, boolean sceneSession) {
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{shareContent, sceneSession, ShareContent.class, boolean.class, SendMessageToZFB.Req.class}, null, redirect, "2");
            if (result.isSupported) {
                return (SendMessageToZFB.Req) result.result;
            }
        }
        if (shareContent == null) {
            return null;
        }
        APWebPageObject webPageObject = new APWebPageObject();
        webPageObject.webpageUrl = shareContent.getUrl();
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.title = shareContent.getTitle();
        mediaMessage.description = shareContent.getContent();
        mediaMessage.mediaObject = webPageObject;
        if (!TextUtils.isEmpty(shareContent.getIconUrl())) {
            mediaMessage.thumbUrl = shareContent.getIconUrl();
        } else if (!TextUtils.isEmpty(shareContent.getImgUrl())) {
            mediaMessage.thumbUrl = shareContent.getImgUrl();
        } else if (shareContent.getImage() != null) {
            mediaMessage.thumbData = shareContent.getImage();
        }
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = mediaMessage;
        req.transaction = ShareUtils.buildTransaction("webpage");
        // sceneSession true maps to scene 0 and false to scene 1.
        req.scene = !sceneSession ? 1 : 0;
        return req;
    }
}
