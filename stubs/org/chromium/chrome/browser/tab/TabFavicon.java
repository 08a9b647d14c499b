// Stand-in for the browser engine's TabFavicon (its native library is not available).
package org.chromium.chrome.browser.tab;

public class TabFavicon implements org.chromium.base.UserData {
    public TabFavicon() {
    }

    public TabFavicon(Object p0) {
    }

    public android.graphics.Bitmap mFavicon;

    public org.chromium.url.GURL mFaviconTabUrl;

    public long mNativeTabFavicon;

    public com.yandex.browser.tabs.ChromiumTab mTab;

    public static org.chromium.chrome.browser.tab.TabFavicon get(com.yandex.browser.tabs.ChromiumTabBridge p0) {
        return null;
    }
}
