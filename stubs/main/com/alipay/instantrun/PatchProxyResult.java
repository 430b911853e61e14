// Stand-in for the hot-patch runtime (outside code no registry serves): what a patch gave for one call.
package com.alipay.instantrun;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
