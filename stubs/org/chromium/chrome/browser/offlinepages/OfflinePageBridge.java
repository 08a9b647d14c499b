// Stand-in for the browser engine's OfflinePageBridge (its native library is not available).
package org.chromium.chrome.browser.offlinepages;

public class OfflinePageBridge {
    public static class OfflinePageModelObserver {
    }
}
