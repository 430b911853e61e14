/*
 * Pairs the send-message request with its reply, and both report the same command type.
 * ZFBApiImpl.sendReq calls Req.checkArgs, then Req.toBundle. handleIntent builds a Resp from the
 * reply extras.
 */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.share.sdk.Constant;

/**
 * The send-message command: the request that shares a message, and the reply that the ZFB app gives to it.
 */
@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class SendMessageToZFB {
    @MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
    public static class Req extends BaseReq {
        public APMediaMessage message;
        /** 0 for a session share, 1 otherwise. */
        public int scene;

        @Override
        public int getType() {
            return Constant.COMMAND_SEND_MESSAGE;
        }

        @Override
        public boolean checkArgs() {
            // toBundle dereferences both message and mediaObject without checks, so it throws if
            // called directly on a request that fails this test.
            return message != null && message.mediaObject != null;
        }

        @Override
        public void toBundle(Bundle bundle) {
            // The parent writes the command type and the transaction first; the message fields
            // follow.
            super.toBundle(bundle);
            bundle.putInt(Constant.EXTRA_SEND_MESSAGE_SCENE, scene);
            bundle.putString(Constant.EXTRA_MESSAGE_TITLE, message.title);
            bundle.putString(Constant.EXTRA_MESSAGE_DESCRIPTION, message.description);
            bundle.putByteArray(Constant.EXTRA_MESSAGE_THUMB_DATA, message.thumbData);
            bundle.putString(Constant.EXTRA_MESSAGE_THUMB_URL, message.thumbUrl);
            // The object type goes in before the object's own keys, so a reader can tell which
            // keys (image or web page) to expect.
            bundle.putInt(Constant.EXTRA_MESSAGE_OBJECT_TYPE, message.mediaObject.type());
            message.mediaObject.serialize(bundle);
        }
    }

    @MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return Constant.COMMAND_SEND_MESSAGE;
        }

        @Override
        boolean checkArgs() {
            // Any reply that reaches this type is accepted.
            return true;
        }
    }
}
