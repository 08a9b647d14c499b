/*
 * Finds the favicon bitmap for a WebContents through its tab bridge, or returns null when there is
 * no bridge, no TabFavicon or no WebContents on the tab. The cached mFavicon is used only when its
 * recorded URL equals the tab's current URL. In every other case the bitmap comes from N.MmmF426r,
 * given mNativeTabFavicon.
 */
package com.yandex.browser.favicon;

import J.N;

import android.graphics.Bitmap;

import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ChromiumTabBridge;

import org.chromium.chrome.browser.tab.TabFavicon;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class TabFaviconProvider {

    public static Bitmap getFavicon(WebContents webContents) {
        ChromiumTabBridge tabBridge = (ChromiumTabBridge) N.MrHD5DCY(webContents);
        if (tabBridge != null) {
            TabFavicon tabFavicon = TabFavicon.get(tabBridge);
            if (tabFavicon != null) {
                ChromiumTab tab = tabFavicon.mTab;
                if (tab.getWebContents() != null) {
                    GURL faviconTabUrl = tabFavicon.mFaviconTabUrl;
                    // A stale cache, such as a favicon recorded for a page the tab has since left,
                    // fails the URL check and falls through to the native call.
                    if (tabFavicon.mFavicon != null && faviconTabUrl != null && faviconTabUrl.equals(tab.getUrl())) {
                        return tabFavicon.mFavicon;
                    }
                    return (Bitmap) N.MmmF426r(tabFavicon.mNativeTabFavicon);
                }
            }
        }
        return null;
    }

}
