// Stand-in for the AOP runtime (outside code no registry serves): the woven body of Activity.onNewIntent.
package com.alipay.dexaop.stub.android.app;

import android.content.Intent;

public interface Activity_onNewIntent_androidcontentIntent_stub {
    void __onNewIntent_stub(Intent intent);
}
