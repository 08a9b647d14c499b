/*
 * Decides whether a prerendered page matches a navigation. Both URLs have their cashback marker
 * removed, and only the target also has its query parameters sorted. The resulting Uri values are
 * then compared with equals.
 */
package com.yandex.browser.lib.slidepanel.preloading;

import android.net.Uri;

import androidx.compose.material.SurfaceKt;

import org.chromium.chrome.browser.prerender.CustomPrerenderMatcher;
import org.chromium.content_public.browser.WebContents;

public final class EcomCustomPrerenderMatcher implements CustomPrerenderMatcher {
    @Override // org.chromium.chrome.browser.prerender.CustomPrerenderMatcher
    public final boolean matches(String sourceUrl, String targetUrl, WebContents sourceWebContents) {
        return SurfaceKt.removeCashbackMarker(Uri.parse(sourceUrl)).equals(SurfaceKt.sortQueryParameters(SurfaceKt.removeCashbackMarker(Uri.parse(targetUrl))));
    }
}
