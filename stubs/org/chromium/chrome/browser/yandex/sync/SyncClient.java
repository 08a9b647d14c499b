// Stand-in for the browser engine's SyncClient, a synced device (its native library is not available).
package org.chromium.chrome.browser.yandex.sync;

public class SyncClient {
    public final String name;
    public final String customName;
    public final int type;

    public SyncClient(String name, String customName, int type) {
        this.name = name;
        this.customName = customName;
        this.type = type;
    }
}
