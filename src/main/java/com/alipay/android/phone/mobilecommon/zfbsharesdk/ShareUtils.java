/*
 * Static helpers for the share flow: a transaction id built from a type prefix and the current
 * time, a framework service lookup by interface name through the launcher's micro-application
 * context, and a check of whether the log context reports a release build. Each method first asks
 * quickRedirect; when a patch is installed and reports support, its result is returned instead of
 * the body. Lookup and release-check failures are swallowed rather than thrown.
 */
package com.alipay.android.phone.mobilecommon.zfbsharesdk;

import android.text.TextUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-mobilecommon-zfbsharesdk", ExportJarName="unknown", Level="product", Product=":android-phone-mobilecommon-zfbsharesdk")
public class ShareUtils {
    /**
     * Shared by every method here; while it is null each method runs its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    public ShareUtils() {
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
     * Appends the current millisecond clock to the prefix, e.g. "image" at clock 1234 gives
     * "image1234"; a null prefix yields the digits alone.
     */
    public static String buildTransaction(String type) {
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(type, null, redirect, "1", String.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The cast to T is unchecked, so a wrong T fails at the caller's assignment rather than here;
     * null comes back when there is no context or the lookup throws.
     */
    public static <T> T findServiceByInterface(String serviceInterface) {
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(serviceInterface, null, redirect, "2", String.class, Object.class);
            if (result.isSupported) {
                return (T) result.result;
            }
        }
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (microApplicationContext != null) {
                return (T) microApplicationContext.findServiceByInterface(serviceInterface);
            }
        }
        catch (Exception e) {
            return null;
        }
        return null;
    }

    public static boolean isReleaseType() {
        ChangeQuickRedirect redirect = quickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(null, redirect, "3", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        try {
            // TextUtils.equals treats a null release type as unequal, so it gives false; only an
            // exception falls through to the default of true below.
            return TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "release");
        }
        catch (Exception e) {
            ShareLogger.error("ShareUtils", e);
        }
        return true;
    }
}
