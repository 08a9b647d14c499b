// Stand-in for the browser engine's SyncUtils (its native library is not available).
package org.chromium.chrome.browser.yandex.sync;

public class SyncUtils {
    public static org.chromium.chrome.browser.yandex.sync.SyncClient[] getSyncedClients() {
        return null;
    }
}
