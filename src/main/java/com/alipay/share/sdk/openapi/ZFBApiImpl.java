/*
 * Talks to the installed ZFB app through the PackageManager and explicit intents. Each share
 * request is a fresh explicit intent that carries the request's bundle, the caller's package name
 * and the app id. Replies come back through handleIntent and are passed to the caller's handler.
 * All state is the context and the app id, both fixed at construction.
 */
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.share.sdk.Constant;

/**
 * The handle on the ZFB app that APAPIFactory makes: it finds the app, opens it, sends it requests and turns its
 * replies into responses.
 */
@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", Level = "product", ExportJarName = "unknown", Product = ":android-phone-mobilecommon-zfbsharesdk")
class ZFBApiImpl implements IAPApi {
    private final Context context;
    private final String appId;

    ZFBApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean isZFBAppInstalled() {
        return zfbPackageInfo() != null;
    }

    @Override
    public int getZFBVersionCode() {
        PackageInfo info = zfbPackageInfo();
        // A missing app reports version code 0.
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public boolean openZFBApp() {
        // This is null when the package is absent or has no launcher activity. ShareFlowTest opens
        // an app installed without the share API, which shows that opening needs only the
        // launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(Constant.ZFB_PACKAGE_NAME);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets a non-activity context, such as the Application passed in the tests, start
        // an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    @Override
    public boolean isZFBSupportAPI() {
        // Support means that some activity in the ZFB package resolves the share action; being
        // installed alone is not enough.
        return context.getPackageManager().resolveActivity(requestIntent(), 0) != null;
    }

    @Override
    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        // A reply is handled only when its command type is the send-message one. Anything else
        // returns false and the handler is not called.
        if (intent == null || handler == null
                || intent.getIntExtra(Constant.EXTRA_COMMAND_TYPE, 0) != Constant.COMMAND_SEND_MESSAGE) {
            return false;
        }
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.fromBundle(intent.getExtras());
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // checkArgs must pass before toBundle, because toBundle dereferences the message and its
        // media object.
        if (req == null || !req.checkArgs()) {
            return false;
        }
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        // The request extras go in first. The package name and app id are then added over them, so
        // any same-named keys in the request lose.
        Intent intent = requestIntent().putExtras(bundle)
                .putExtra(Constant.EXTRA_PACKAGE_NAME, context.getPackageName())
                .putExtra(Constant.EXTRA_APP_ID, appId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An exception from startActivity turns into false, so the caller sees a refusal instead
        // of a crash.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The ZFB app's package, or null when it is not installed. */
    private PackageInfo zfbPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(Constant.ZFB_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Intent requestIntent() {
        // The explicit package keeps any other app that declares the same action from receiving
        // the request.
        return new Intent(Constant.ZFB_SHARE_ACTION).setPackage(Constant.ZFB_PACKAGE_NAME);
    }
}
