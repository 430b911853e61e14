/*
 * Turns the reply that the share API delivers to this activity into a callback on the listener
 * held by ShareService, then closes the activity. onCreate and onNewIntent first check the patch
 * redirect, then either run the private bodies directly (subclasses) or hand the call to
 * DexAOPEntry, and the public __stub methods also forward to those bodies. The create body fetches
 * the listener, builds mApi and passes the launch intent to handleIntent with this as the event
 * handler, which can lead to onResp. mApi and mShareActionListener are set on create and read
 * later, and every callback reports the share type from the static ZfbShareAction.mShareType.
 */
package com.pelrilia.anzhener.android.apshare;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.zfbsharesdk.ShareUtils;
import com.alipay.android.phone.mobilecommon.zfbsharesdk.ZfbShareAction;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.app.Activity_onCreate_androidosBundle_stub;
import com.alipay.dexaop.stub.android.app.Activity_onNewIntent_androidcontentIntent_stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareLogger;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;

@MpaasClassInfo(BundleName = "android-phone-mobilecommon-zfbsharesdk", ExportJarName = "unknown", Level = "product", Product = ":android-phone-mobilecommon-zfbsharesdk")
public class ShareEntryActivity extends BaseActivity implements Activity_onCreate_androidosBundle_stub,
        Activity_onNewIntent_androidcontentIntent_stub, IAPAPIEventHandler {
    /**
     * When non-null, each method first offers its call to PatchProxy under its own string key and,
     * except onReq, returns early if the result reports isSupported.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Stays null if the factory call in the create body throws; onNewIntent checks for null before
     * using it.
     */
    private IAPApi mApi;

    /**
     * Stays null when no ShareService is found, in which case onResp reports nothing but still
     * finishes on a non-null reply.
     */
    private ShareService.ShareActionListener mShareActionListener;
    private static final String TAG = "zfbShareEntryActivity";

    public ShareEntryActivity() {
        super();
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // A patch may return constructor code that then runs on this instance after super().
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            // Besides the patch hook, requests get no handling here.
            PatchProxy.proxy(baseReq, this, redirect, "7", BaseReq.class, void.class);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null && PatchProxy.proxy(resp, this, redirect, "8", BaseResp.class, void.class).isSupported) {
            return;
        }
        // A null reply is reported as the generic error code 1003 with no message, and the method
        // returns at once.
        if (resp == null) {
            if (mShareActionListener != null) {
                mShareActionListener.onException(ZfbShareAction.mShareType, new ShareException(1003));
            }
            return;
        }

        ShareLogger.debug(TAG, "onResp: " + resp.errCode + " : " + resp.errStr);

        if (mShareActionListener != null) {

            // Each known code maps to one callback: ERR_OK calls onComplete; user cancel, send
            // failure and denied authorization give ShareException codes 1001, 1003 and 1002 with
            // a message; any other errCode gives 1003 without a message, so an ERR_AUTH_DENIED
            // reply reaches the listener as code 1002.
            switch (resp.errCode) {

                case BaseResp.ErrCode.ERR_OK:
                    mShareActionListener.onComplete(ZfbShareAction.mShareType);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    mShareActionListener.onException(ZfbShareAction.mShareType, new ShareException("发送取消", 1001));
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    mShareActionListener.onException(ZfbShareAction.mShareType, new ShareException("发送失败", 1003));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    mShareActionListener.onException(ZfbShareAction.mShareType, new ShareException("权限验证失败", 1002));
                    break;
                default:
                    mShareActionListener.onException(ZfbShareAction.mShareType, new ShareException(1003));
                    break;
            }
        }
        // Runs whether or not a listener exists, so the activity closes after each non-null reply.
        finish();
    }

    private void __onCreate_stub_private(Bundle savedInstanceState) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null
                && PatchProxy.proxy(savedInstanceState, this, redirect, "2", Bundle.class, void.class).isSupported) {
            return;
        }
        // The base activity must be created before the service lookup and intent handling below.
        super.onCreate(savedInstanceState);

        // The listener is looked up on every create, before the launch intent's reply is handled, so a
        // recreated activity picks up whatever listener ShareService holds at that moment.
        ShareService service = ShareUtils.findServiceByInterface(ShareService.class.getName());
        if (service != null) {
            mShareActionListener = service.getShareActionListener();
        }

        try {
            // If creating the API or handling the launch intent throws, the error is only logged;
            // when creating the API failed, mApi stays null, so onNewIntent later skips handleIntent.
            mApi = APAPIFactory.createZFBApi(getApplicationContext(), ZfbShareAction.mAppid,
                    ShareUtils.isReleaseType());
            Intent intent = getIntent();
            mApi.handleIntent(intent, this);
        } catch (Exception e) {
            ShareLogger.error(TAG, "ShareEntryActivity init is error");
        }
    }

    private void __onNewIntent_stub_private(Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null && PatchProxy.proxy(intent, this, redirect, "4", Intent.class, void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new reply rather than the
        // launch intent.
        setIntent(intent);
        if (mApi != null) {
            // A new reply intent for an already running instance goes through the same
            // handleIntent path, so onResp can run again.
            mApi.handleIntent(intent, this);
        }
    }

    public void __onCreate_stub(Bundle bundle) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null && PatchProxy.proxy(bundle, this, redirect, "1", Bundle.class, void.class).isSupported) {
            return;
        }
        // Public entry for the onCreate stub interface; it runs the same body that subclasses
        // reach directly.
        __onCreate_stub_private(bundle);
    }

    public void __onNewIntent_stub(Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null && PatchProxy.proxy(intent, this, redirect, "3", Intent.class, void.class).isSupported) {
            return;
        }
        // Public entry for the onNewIntent stub interface, forwarding to the shared private body.
        __onNewIntent_stub_private(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null
                && PatchProxy.proxy(savedInstanceState, this, redirect, "5", Bundle.class, void.class).isSupported) {
            return;
        }
        // Subclasses run the body directly; this class goes through the AOP proxy
        if (getClass() != ShareEntryActivity.class) {
            __onCreate_stub_private(savedInstanceState);
            return;
        }
        // Only an exact ShareEntryActivity instance reaches this line, passing its class, itself
        // and the bundle to the AOP entry.
        DexAOPEntry.android_app_Activity_onCreate_proxy(ShareEntryActivity.class, this, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null && PatchProxy.proxy(intent, this, redirect, "6", Intent.class, void.class).isSupported) {
            return;
        }
        // Same split as onCreate: subclasses run the body directly, and the exact class goes
        // through the AOP proxy.
        if (getClass() != ShareEntryActivity.class) {
            __onNewIntent_stub_private(intent);
            return;
        }
        DexAOPEntry.android_app_Activity_onNewIntent_proxy(ShareEntryActivity.class, this, intent);
    }

}
