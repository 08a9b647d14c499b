/*
 * Static entry points that forward to the launcher held in mDelegate, and both methods do nothing
 * while it is null. Starting a prerender stores the URL's LoadUriParams on the launcher.
 * Cancelling compares against that stored target, so it only releases a prerender whose target
 * equals the given URL.
 */
package com.yandex.browser.prerender;

import android.net.Uri;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.jetweb.OmniboxPrerenderLauncher;
import com.yandex.browser.jetweb.PreloadParams;
import com.yandex.browser.jetweb.WebPagePreloadScheduler;
import com.yandex.browser.lib.tab.params.LoadUriParams;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;

import org.chromium.content_public.browser.UserAgentOverrideInfo;
import org.chromium.content_public.browser.WebContents;

public final class OmniboxPrerenderBridge {
    public static OmniboxPrerenderLauncher mDelegate;

    public static void cancelLastPrerenderOnMatch(String url) {
        if (mDelegate != null) {
            OmniboxPrerenderLauncher omniboxPrerenderLauncher = mDelegate;
            Uri uri = Uri.parse(url);
            if (omniboxPrerenderLauncher.mLoadUriParams != null && uri.equals(omniboxPrerenderLauncher.mLoadUriParams.mTarget)) {
                omniboxPrerenderLauncher.releaseLastPrerender();
            }
        }
    }

    public static void startPrerenderingFromOmnibox(String url) {
        if (mDelegate != null) {
            OmniboxPrerenderLauncher omniboxPrerenderLauncher = mDelegate;
            Uri uri = Uri.parse(url);
            // Only http or https URLs are preloaded. URLs that the search engines wrapper flags as
            // search URLs, and URLs the scheduler is already preloading, are skipped, and in those
            // cases the last prerender is kept as well.
            if (UriUtils.isHttpOrHttps(uri) && !omniboxPrerenderLauncher.mSearchEnginesManagerWrapper.isYandexSearchUrl(uri) && !((WebPagePreloadScheduler) omniboxPrerenderLauncher.mWebPagePreloadScheduler.get()).isPreloading(uri)) {
                // The previous prerender is released before its params are replaced, so the
                // launcher tracks at most one omnibox prerender.
                omniboxPrerenderLauncher.releaseLastPrerender();
                omniboxPrerenderLauncher.mLoadUriParams = new LoadUriParams(uri);
                LoadUriParams loadUriParams = omniboxPrerenderLauncher.mLoadUriParams;
                loadUriParams.mSource = "omnibox.url.typed";
                // The OR keeps whatever transition bits the LoadUriParams constructor set and adds
                // these flags.
                loadUriParams.mTransitionType |= 0x10d00;
                omniboxPrerenderLauncher.mLoadUriParams.mClientId = 7;
                LoadUriParams targetParams = omniboxPrerenderLauncher.mLoadUriParams;
                int clientId = targetParams.mClientId;
                Uri target = targetParams.mTarget;
                HashMap headers = new HashMap<>();
                WebContents likelyTarget = omniboxPrerenderLauncher.mJetwebTabsContextHelper.getLikelyTargetWebContentsOfPrerender();
                // The likely target WebContents is held weakly, or is null when none is found, so
                // the preload params do not keep it alive.
                WeakReference<WebContents> targetReference = likelyTarget != null ? new WeakReference<>(likelyTarget) : null;
                // Extra headers are copied into a new mutable map rather than handed over as the
                // params' own map.
                headers.putAll(Collections.unmodifiableMap(targetParams.mExtraHeaders));
                UserAgentOverrideInfo userAgentOverrideInfo = omniboxPrerenderLauncher.mUserAgentOverrideInfoFactory.fromParams(targetParams.mUserAgentOverrideParams);
                boolean darkThemeEnabled = omniboxPrerenderLauncher.mDarkTheme.isEnabledForWebContents();
                PreloadParams preloadParams = new PreloadParams(clientId, target, headers, 2, false, 0L, false, null, targetReference,
                        null, userAgentOverrideInfo, darkThemeEnabled, 0, true);
                ((WebPagePreloadScheduler) omniboxPrerenderLauncher.mWebPagePreloadScheduler.get()).preload(preloadParams);
            }
        }
    }
}
