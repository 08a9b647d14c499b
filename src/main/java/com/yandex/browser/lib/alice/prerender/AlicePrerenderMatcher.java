/*
 * Decides whether an Alice page may be used for a tab navigation and records the matched URL for
 * AlicePreloadController, which reads and clears matchedUrl when the page is claimed.
 */
package com.yandex.browser.lib.alice.prerender;

import com.google.crypto.tink.Registry$1;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NativePretendingSitesUrlHelper;

import org.chromium.chrome.browser.prerender.CustomPrerenderMatcher;
import org.chromium.content_public.browser.WebContents;

/**
 * A matcher for the Alice page preloading mechanism
 */
public final class AlicePrerenderMatcher implements CustomPrerenderMatcher {
    /**
     * Set only on a successful match, so a failed match leaves any earlier value in place.
     */
    public String matchedUrl;
    /**
     * A second copy of the same URL, written together with matchedUrl but not cleared by the
     * controller on claim.
     */
    public String matchedUrlForFileShare;

    public AlicePrerenderMatcher(Registry$1 registry) {
    }

    @Override
    public final boolean matches(String tabUrl, String matchedUrl, WebContents webContents) {
        Feature feature = Features.ALICE_PRERENDER;
        feature.getClass();

        // Only Alice URLs match, and only while prerendering for tabs is enabled
        if ((feature.isEnabled() ? !feature.getBooleanParamUnchecked("use_prerender_for_tab") : true)
                || !NativePretendingSitesUrlHelper.isAliceUrl(matchedUrl)) {
            return false;
        }
        Registry$1.logEvent("prerender alice page matched");
        this.matchedUrl = matchedUrl;
        this.matchedUrlForFileShare = matchedUrl;
        return true;
    }
}
