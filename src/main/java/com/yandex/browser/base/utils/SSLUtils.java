/*
 * Exposes one static int, $r8$clinit, set to zero when the class initializes; no other member is
 * declared.
 */
package com.yandex.browser.base.utils;

import java.util.Arrays;

public abstract class SSLUtils {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
        Arrays.asList("com.android.org.conscrypt.SSLParametersImpl", "org.apache.harmony.xnet.provider.jsse.SSLParametersImpl", "com.google.android.gms.org.conscrypt.SSLParametersImpl");
    }
}
