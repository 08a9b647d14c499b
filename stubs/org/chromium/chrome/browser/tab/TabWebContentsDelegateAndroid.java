// Stand-in for the browser engine's TabWebContentsDelegateAndroid (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabWebContentsDelegateAndroid {
    public Object mFindMatchRectsListener;

    public Object mFindResultListener;
}
