// Stand-in for the app framework (outside code no registry serves): services registered by interface name.
package com.alipay.mobile.framework;

import java.util.HashMap;
import java.util.Map;

public class MicroApplicationContext {
    private final Map<String, Object> services = new HashMap<>();

    public void registerService(String serviceInterface, Object service) {
        services.put(serviceInterface, service);
    }

    public Object findServiceByInterface(String serviceInterface) {
        return services.get(serviceInterface);
    }
}
