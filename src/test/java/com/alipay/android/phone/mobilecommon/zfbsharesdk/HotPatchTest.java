/*
 * Checks that a ChangeQuickRedirect stored in a class's static redirect field diverts calls. Each
 * test installs one redirect that supports a single method id. The redirect records the arguments,
 * or the new instance, in the shared list seen and returns a fixed result. tearDown clears all
 * three static fields so that no redirect leaks into other tests.
 */
package com.alipay.android.phone.mobilecommon.zfbsharesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.share.sdk.openapi.algorithm.MD5;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A redirect in a class's redirect field takes over its methods and constructors. */
public class HotPatchTest {
    private final List<Object> seen = new ArrayList<>();

    /**
     * Only takenId is supported. A diverted method returns result, and a diverted constructor gets
     * a body that records the instance being built.
     */
    private ChangeQuickRedirect redirect(String takenId, Object result) {
        return new ChangeQuickRedirect() {
            @Override
            public boolean isSupport(String methodId, Object[] args) {
                return methodId.equals(takenId);
            }

            @Override
            public Object accessDispatch(String methodId, Object[] args) {
                // The argument array is stored whole, so tests can compare it with the call's
                // arguments in order.
                seen.add(args);
                return result;
            }

            @Override
            public ConstructorCode getConstructorCode(String methodId) {
                return methodId.equals(takenId) ? thiz -> seen.add(thiz) : null;
            }
        };
    }

    @After
    public void tearDown() {
        // These fields are static, so a redirect left in place would divert calls in every later
        // test.
        ShareUtils.quickRedirect = null;
        MD5.patchRedirect = null;
        BuildConfig.quickRedirect = null;
    }

    @Test
    public void redirectTakesOverTheMethodsItSupports() {
        ShareUtils.quickRedirect = redirect("1", "patched");
        assertEquals("patched", ShareUtils.buildTransaction("image"));
        assertArrayEquals(new Object[]{"image"}, (Object[]) seen.get(0));

        MD5.patchRedirect = redirect("3", "range");
        File file = new File("x");
        // Id "3" is the file-range overload; its File and two ints come through boxed, in call
        // order.
        assertEquals("range", MD5.getMD5(file, 1, 2));
        assertArrayEquals(new Object[]{file, 1, 2}, (Object[]) seen.get(1));
        // getMessageDigest has another id, so it still computes the standard MD5 of "abc".
        assertEquals("method ids it does not take run as written",
                "900150983cd24fb0d6963f7d28e17f72", MD5.getMessageDigest("abc".getBytes()));
    }

    @Test
    public void redirectRunsThePatchedConstructor() {
        // Id "0" takes over the constructor. The result is unused because a constructor returns
        // nothing.
        BuildConfig.quickRedirect = redirect("0", null);
        BuildConfig config = new BuildConfig();
        // The constructor code receives the object under construction, so the recorded instance is
        // the one new returned.
        assertSame(config, seen.get(0));
    }
}
