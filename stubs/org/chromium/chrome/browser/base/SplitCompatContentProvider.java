// Stand-in for the browser engine's SplitCompatContentProvider (its native library is not available).
package org.chromium.chrome.browser.base;

public class SplitCompatContentProvider {
    public boolean onCreate() {
        return false;
    }
}
