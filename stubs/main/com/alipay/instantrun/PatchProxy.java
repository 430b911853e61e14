// Stand-in for the hot-patch runtime (outside code no registry serves): hands a call to the patch that takes it.
package com.alipay.instantrun;

public class PatchProxy {
    /** args holds the call's arguments, then their types, then the return type. */
    public static PatchProxyResult proxy(Object[] args, Object thiz, ChangeQuickRedirect redirect, String methodId) {
        Object[] callArgs = new Object[(args.length - 1) / 2];
        System.arraycopy(args, 0, callArgs, 0, callArgs.length);
        PatchProxyResult result = new PatchProxyResult();
        if (redirect != null && redirect.isSupport(methodId, callArgs)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(methodId, callArgs);
        }
        return result;
    }

    public static PatchProxyResult proxy(Object arg, Object thiz, ChangeQuickRedirect redirect, String methodId,
            Class<?> argType, Class<?> returnType) {
        return proxy(new Object[]{arg, argType, returnType}, thiz, redirect, methodId);
    }

    public static PatchProxyResult proxy(Object thiz, ChangeQuickRedirect redirect, String methodId, Class<?> returnType) {
        return proxy(new Object[]{returnType}, thiz, redirect, methodId);
    }

    public static ConstructorCode proxy(ChangeQuickRedirect redirect, String methodId) {
        return redirect == null ? null : redirect.getConstructorCode(methodId);
    }
}
