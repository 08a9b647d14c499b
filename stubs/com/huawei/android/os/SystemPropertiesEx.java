// Stand-in for the EMUI system properties of Huawei devices: reads the device's system properties.
package com.huawei.android.os;

import java.lang.reflect.Method;

public final class SystemPropertiesEx {
    private SystemPropertiesEx() {
    }

    /** The property's value, or def where the property is unset or cannot be read. */
    public static String get(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return def;
        }
    }
}
