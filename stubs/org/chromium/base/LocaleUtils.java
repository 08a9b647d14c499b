// Stand-in for the browser engine's LocaleUtils (its native library is not available).
package org.chromium.base;

public class LocaleUtils {
    public static Object getDefaultLocaleString() {
        return null;
    }

    public static Object getUpdatedLanguageForChromium(Object p0) {
        return null;
    }

    public static Object toBaseLanguage(Object p0) {
        return null;
    }
}
