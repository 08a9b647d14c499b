// Stand-in for the browser engine's SyncClient (its native library is not available).
package org.chromium.chrome.browser.yandex.sync;

public class SyncClient {
    public static Object type;
}
