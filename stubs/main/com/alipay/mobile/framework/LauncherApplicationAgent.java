// Stand-in for the app framework (outside code no registry serves): the one agent that holds the app's context.
package com.alipay.mobile.framework;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private MicroApplicationContext microApplicationContext;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public void setMicroApplicationContext(MicroApplicationContext microApplicationContext) {
        this.microApplicationContext = microApplicationContext;
    }
}
