// Stand-in for the browser engine's YandexShareHelper (its native library is not available).
package org.chromium.chrome.browser.share;

import org.chromium.base.ObserverList;

public class YandexShareHelper {
    public static final ObserverList mShareUiObservers = new ObserverList();

    public static Object share(Object p0) {
        return null;
    }
}
