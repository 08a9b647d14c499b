// Stand-in for the browser engine's OfflinePageBridge (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class OfflinePageBridge {
    public long mNativeOfflinePageBridge;

    public final org.chromium.base.ObserverList<OfflinePageModelObserver> mObservers = new org.chromium.base.ObserverList<>();

    public void deletePagesByClientId(java.util.ArrayList p0, org.chromium.base.Callback p1) {
    }

    public static class OfflinePageModelObserver {
    }
}
