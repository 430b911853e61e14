// Stand-in for the hot-patch runtime (outside code no registry serves): a patched constructor body.
package com.alipay.instantrun;

public interface ConstructorCode {
    void afterSuper(Object thiz);
}
