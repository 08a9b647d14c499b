// Stand-in for the browser engine's LocaleUtils (its native library is not available).
package org.chromium.base;

public class LocaleUtils {
    public static Object getDefaultLocaleString() {
        return null;
    }
}
