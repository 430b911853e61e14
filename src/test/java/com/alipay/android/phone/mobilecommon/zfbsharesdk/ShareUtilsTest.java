/*
 * Tests ShareUtils, using Robolectric for the framework classes. It checks three things:
 * transaction ids built from a type and the current time, service lookup through the context set
 * on LauncherApplicationAgent, and the release flag read from the LoggerFactory log context.
 * tearDown clears both static holders so that each test starts with no context and no log context.
 */
package com.alipay.android.phone.mobilecommon.zfbsharesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ShareService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transaction ids, service lookup and release type. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {
    @After
    public void tearDown() {
        LauncherApplicationAgent.getInstance().setMicroApplicationContext(null);
        LoggerFactory.setLogContext(null);
    }

    @Test
    public void transactionIsTheTypeThenTheMilliseconds() {
        // The id's digits must fall between the times read before and after the call, which proves
        // they are System.currentTimeMillis.
        long before = System.currentTimeMillis();
        String id = ShareUtils.buildTransaction("image");
        assertTrue(id.startsWith("image"));
        long millis = Long.parseLong(id.substring("image".length()));
        assertTrue(millis >= before && millis <= System.currentTimeMillis());
        // A null type adds nothing, so the id is digits only and not "null" followed by digits.
        assertTrue(ShareUtils.buildTransaction(null).matches("\\d+"));
    }

    @Test
    public void findsServicesThroughTheFrameworkContext() {
        String name = ShareService.class.getName();
        // There is no framework context yet, so the lookup gives null instead of throwing.
        assertNull(ShareUtils.findServiceByInterface(name));
        MicroApplicationContext context = new MicroApplicationContext();
        LauncherApplicationAgent.getInstance().setMicroApplicationContext(context);
        // A context without the service also gives null.
        assertNull(ShareUtils.findServiceByInterface(name));
        ShareService service = new ShareService();
        context.registerService(name, service);
        // The registered instance itself comes back.
        assertSame(service, ShareUtils.findServiceByInterface(name));
    }

    @Test
    public void releaseTypeComesFromTheLogContextAndDefaultsToTrue() {
        // With no log context, the flag defaults to true.
        assertTrue(ShareUtils.isReleaseType());
        LogContext logContext = new LogContext();
        logContext.setReleaseType("dev");
        LoggerFactory.setLogContext(logContext);
        // "dev" counts as not release, and "release" counts as release again on the same context.
        assertFalse(ShareUtils.isReleaseType());
        logContext.setReleaseType("release");
        assertTrue(ShareUtils.isReleaseType());
    }
}
