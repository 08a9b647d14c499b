// Stand-in for the browser engine's YandexShareHelper (its native library is not available).
package org.chromium.chrome.browser.share;

public class YandexShareHelper {
    public static Object mShareUiObservers;

    public static Object share(Object p0) {
        return null;
    }
}
