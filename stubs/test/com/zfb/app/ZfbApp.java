// Stand-in for the ZFB app, another program: installs its package in Robolectric's package manager, takes the
// request that the module started, and answers with a reply for ShareEntryActivity.
package com.zfb.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alipay.share.sdk.Constant;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.pelrilia.anzhener.android.apshare.ShareEntryActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public final class ZfbApp {
    public static final ComponentName LAUNCHER = new ComponentName(Constant.ZFB_PACKAGE_NAME, "com.zfb.app.MainActivity");
    public static final ComponentName SHARE = new ComponentName(Constant.ZFB_PACKAGE_NAME, "com.zfb.app.ShareActivity");

    public static void install(int versionCode, boolean withShareActivity) {
        PackageInfo info = new PackageInfo();
        info.packageName = Constant.ZFB_PACKAGE_NAME;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = Constant.ZFB_PACKAGE_NAME;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addActivityIfNotPresent(LAUNCHER);
        packageManager.addIntentFilterForActivity(LAUNCHER, launcher);
        if (withShareActivity) {
            IntentFilter share = new IntentFilter(Constant.ZFB_SHARE_ACTION);
            share.addCategory(Intent.CATEGORY_DEFAULT);
            packageManager.addActivityIfNotPresent(SHARE);
            packageManager.addIntentFilterForActivity(SHARE, share);
        }
    }

    /** The next intent that the app under test started, or null. */
    public static Intent takeStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The reply to a request, as the ZFB app sends it back to ShareEntryActivity. */
    public static Intent reply(Intent request, int errCode) {
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.errCode = errCode;
        resp.transaction = request.getStringExtra(Constant.EXTRA_BASEREQ_TRANSACTION);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Context context = RuntimeEnvironment.getApplication();
        return new Intent(context, ShareEntryActivity.class).putExtras(bundle);
    }
}
