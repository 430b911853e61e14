// Stand-in for the AOP runtime (outside code no registry serves): the woven body of Activity.onCreate.
package com.alipay.dexaop.stub.android.app;

import android.os.Bundle;

public interface Activity_onCreate_androidosBundle_stub {
    void __onCreate_stub(Bundle bundle);
}
