// Stand-in for the hot-patch runtime (outside code no registry serves): a patch that takes over methods by id.
package com.alipay.instantrun;

public interface ChangeQuickRedirect {
    /** Whether the patch takes the method with this id for these arguments. */
    boolean isSupport(String methodId, Object[] args);

    /** Runs the patched method and gives its result. */
    Object accessDispatch(String methodId, Object[] args);

    /** The patched constructor body for this id, or null. */
    ConstructorCode getConstructorCode(String methodId);
}
