// Stand-in for the browser engine's OfflinePageBridge (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class OfflinePageBridge {
    public long mNativeOfflinePageBridge;

    public Object mObservers;

    public void deletePagesByClientId(java.util.ArrayList p0, com.yandex.browser.utils.StubCallback p1) {
    }

    public static class OfflinePageModelObserver {
    }
}
