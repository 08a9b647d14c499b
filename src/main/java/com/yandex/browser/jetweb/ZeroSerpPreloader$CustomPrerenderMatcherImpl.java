/*
 * Decides whether a prerendered page may be reused, in one of two modes set by the constructor and
 * stored in $r8$classId. Mode 0 accepts only when the first string equals the zero SERP URI and
 * the second passes isYandexSearchUrl. It also requires that the web contents is not loading, as
 * judged by Div2Content.isWebContentsLoadingYandex. Mode 1 accepts second strings that the
 * prerender_pages setting marks as a vertical, once the scheduler has loaded the configured
 * vertical_url, and records the match on the prerender.
 */
package com.yandex.browser.jetweb;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.alice.model.Div2Content;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.VizorFeature;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

import org.chromium.chrome.browser.prerender.CustomPrerenderMatcher;
import org.chromium.content_public.browser.WebContents;

public final class ZeroSerpPreloader$CustomPrerenderMatcherImpl implements CustomPrerenderMatcher {
    public final /* synthetic */ int $r8$classId;
    // For the verticals matcher this holds the preload scheduler.
    public final Object mZeroSerpUri;
    // For the verticals matcher this holds the verticals prerender.
    public final Object mSearchEnginesManager;

    public ZeroSerpPreloader$CustomPrerenderMatcherImpl(Uri uri, SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        this.$r8$classId = 0;
        this.mZeroSerpUri = uri;
        this.mSearchEnginesManager = searchEnginesManagerWrapper;
    }

    public ZeroSerpPreloader$CustomPrerenderMatcherImpl(VerticalsZeroPagePrerender verticalsZeroPagePrerender, WebPagePreloadScheduler webPagePreloadScheduler) {
        this.$r8$classId = 1;
        this.mSearchEnginesManager = verticalsZeroPagePrerender;
        this.mZeroSerpUri = webPagePreloadScheduler;
    }

    @Override // org.chromium.chrome.browser.prerender.CustomPrerenderMatcher
    public final boolean matches(String str, String str2, WebContents webContents) {
        int classId = this.$r8$classId;
        Object uriOrScheduler = this.mZeroSerpUri;
        Object managerOrPrerender = this.mSearchEnginesManager;
        switch (classId) {
            case 0:
                // All three conditions must hold; comparing against the Uri's toString() means the
                // first string must match it character for character.
                return str.equals(((Uri) uriOrScheduler).toString()) && ((SearchEnginesManagerWrapper) managerOrPrerender).isYandexSearchUrl(str2) && !Div2Content.isWebContentsLoadingYandex(webContents);
            default:
                VerticalsZeroPagePrerender verticalsZeroPagePrerender = (VerticalsZeroPagePrerender) managerOrPrerender;
                VizorFeature vizorFeature = Features.VERTICALS_PRERENDER;
                vizorFeature.getClass();
                String param_ErsxzFM = ConfigCore.getParam_ErsxzFM(vizorFeature, "prerender_pages", "");
                boolean matched = false;
                // TextUtils.isEmpty treats null and empty alike, so either gives no match before
                // anything is parsed. An empty prerender_pages default is still passed to
                // isYandexVertical.
                if ((!TextUtils.isEmpty(str2) ? ConfigCore.isYandexVertical(Uri.parse(str2), param_ErsxzFM) : false) && ((WebPagePreloadScheduler) uriOrScheduler).isLoaded(Uri.parse(ConfigCore.getParam_ErsxzFM(vizorFeature, "vertical_url", "")))) {
                    verticalsZeroPagePrerender.logStatus("Verticals prerender matched");
                    VerticalsZeroPagePrerender$EventLogger.logEvent("prerender vertical zero matched");
                    // matchedUrl is overwritten on every match, so it holds the most recently
                    // accepted string.
                    verticalsZeroPagePrerender.matchedUrl = str2;
                    matched = true;
                }
                return matched;
        }
    }
}
