/*
 * Shared strings and numbers for both directions of a share. ZFBApiImpl uses the package and
 * action to find and address the ZFB app's share activity. BaseReq.toBundle,
 * SendMessageToZFB.Req.toBundle and each media object's serialize write their values under these
 * extra keys. ZFBApiImpl.handleIntent reads the command type from a reply to decide whether to
 * handle it.
 */
package com.alipay.share.sdk;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * What the module and the ZFB app agree on: the ZFB app's package, the action of its share activity, the command
 * types, and the keys of the request and reply bundles.
 */
@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
public final class Constant {
    /**
     * ZFBApiImpl uses this package for four things: the installed check, the version lookup, the
     * launch intent, and the explicit package on every share request.
     */
    public static final String ZFB_PACKAGE_NAME = "com.zfb.app";
    public static final String ZFB_SHARE_ACTION = "com.zfb.app.action.SHARE";

    /**
     * handleIntent reads the command type with a default of 0, so a reply without this extra never
     * matches 1 and is refused.
     */
    public static final int COMMAND_SEND_MESSAGE = 1;

    public static final String EXTRA_COMMAND_TYPE = "_zfbsdk_command_type";
    public static final String EXTRA_PACKAGE_NAME = "_zfbsdk_package_name";
    public static final String EXTRA_APP_ID = "_zfbsdk_app_id";
    public static final String EXTRA_BASEREQ_TRANSACTION = "_zfbsdk_transaction";
    public static final String EXTRA_BASEREQ_ERROR_CODE = "_zfbsdk_error_code";
    public static final String EXTRA_BASEREQ_ERROR_STRING = "_zfbsdk_error_string";
    public static final String EXTRA_BASEREQ_EXTRA_DATA = "_zfbsdk_extra_data";

    /**
     * Req writes 0 here for a session share and 1 otherwise; ShareFlowTest checks both values.
     */
    public static final String EXTRA_SEND_MESSAGE_SCENE = "_zfbsdk_send_message_scene";
    public static final String EXTRA_MESSAGE_TITLE = "_zfbsdk_message_title";
    public static final String EXTRA_MESSAGE_DESCRIPTION = "_zfbsdk_message_description";
    public static final String EXTRA_MESSAGE_THUMB_DATA = "_zfbsdk_message_thumb_data";
    public static final String EXTRA_MESSAGE_THUMB_URL = "_zfbsdk_message_thumb_url";
    public static final String EXTRA_MESSAGE_OBJECT_TYPE = "_zfbsdk_message_object_type";
    public static final String EXTRA_WEBPAGE_URL = "_zfbsdk_webpage_url";
    public static final String EXTRA_IMAGE_URL = "_zfbsdk_image_url";
    public static final String EXTRA_IMAGE_DATA = "_zfbsdk_image_data";
}
