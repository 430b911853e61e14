/*
 * Walks through a full web page share under Robolectric and prints each step. A ShareService with
 * a printing listener is registered in a MicroApplicationContext and set on
 * LauncherApplicationAgent. The share action looks up the listener through
 * ShareUtils.findServiceByInterface, which ShareUtilsTest exercises. ZfbApp plays the ZFB app: it
 * records the started request and builds a reply. That reply is then delivered to
 * ShareEntryActivity. Order matters: the service and the fake app must be in place before the
 * share, and the request must be taken before the reply is built from it.
 */
package com.alipay.android.phone.mobilecommon.zfbsharesdk;

import android.app.Application;
import android.content.Intent;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.share.sdk.openapi.BaseResp;
import com.pelrilia.anzhener.android.apshare.ShareEntryActivity;
import com.zfb.app.ZfbApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the host's part of one web page share, under Robolectric. Run it with
 * mvn -B test -Dtest=ShareExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
    @Test
    public void shareAWebPage() {
        ShareService shareService = new ShareService();
        shareService.setShareActionListener(new ShareService.ShareActionListener() {
            @Override
            public void onComplete(int shareType) {
                System.out.println("listener: onComplete(" + shareType + ")");
            }

            @Override
            public void onException(int shareType, ShareException e) {
                System.out.println("listener: onException(" + shareType + ", " + e.getStatusCode() + ", " + e.getMessage() + ")");
            }
        });
        MicroApplicationContext context = new MicroApplicationContext();
        context.registerService(ShareService.class.getName(), shareService);
        LauncherApplicationAgent.getInstance().setMicroApplicationContext(context);
        // Version 80 with the share API present; ShareFlowTest shows this setup accepts both
        // session and non-session shares.
        ZfbApp.install(80, true);

        ShareContent content = new ShareContent();
        content.setContentType("url");
        content.setTitle("Example page");
        content.setContent("A page worth sharing");
        content.setUrl("https://example.com/");
        content.setIconUrl("https://example.com/icon.png");
        Application app = RuntimeEnvironment.getApplication();
        // sceneSession true becomes scene 0 in the request, and shareType 1 is the value the
        // listener later reports.
        ZfbShareAction.shareWebPageMessage(app, content, "example-app-id", 1, true);

        // Returns the request the share started. ShareFlowTest relies on it being null when
        // nothing was sent.
        Intent request = ZfbApp.takeStarted();
        System.out.println("request to " + request.getPackage() + " (" + request.getAction() + "):");
        // Prints every extra: the caller's package and app id, the command type, a transaction of
        // the form webpage plus milliseconds, and the message and web page fields.
        for (String key : request.getExtras().keySet()) {
            System.out.println("  " + key + " = " + request.getExtras().get(key));
        }
        // Creating the activity with the reply intent is what delivers it, so the listener prints
        // its result during create.
        Robolectric.buildActivity(ShareEntryActivity.class, ZfbApp.reply(request, BaseResp.ErrCode.ERR_OK)).create();
    }
}
