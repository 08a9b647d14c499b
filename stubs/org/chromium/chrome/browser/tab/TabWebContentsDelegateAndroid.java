// Stand-in for the browser engine's TabWebContentsDelegateAndroid (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabWebContentsDelegateAndroid {
    public TabWebContentsDelegateAndroid() {
    }

    public TabWebContentsDelegateAndroid(Object p0) {
    }

    public Object mFindMatchRectsListener;

    public Object mFindResultListener;
}
