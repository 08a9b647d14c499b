/*
 * Pairs a native prerender controller pointer with an optional Java matcher that decides whether a
 * prerendered page fits a navigation.
 */
package org.chromium.chrome.browser.prerender;

import org.chromium.content_public.browser.WebContents;

public final class PrerenderController {

    public static PrerenderController create(long nativePrerenderControllerAndroid) {
        return new PrerenderController(nativePrerenderControllerAndroid);
    }

    /**
     * Set once at creation; PrerenderObserverBridge passes it to native code when a prerender
     * ends.
     */
    public final long mNativePrerenderControllerAndroid;

    /**
     * Null means no prerender matches; PrerenderObserverBridge sets it back to null when a
     * prerender ends.
     */
    public CustomPrerenderMatcher mCustomPrerenderMatcher;

    public PrerenderController(long nativePrerenderControllerAndroid) {
        mNativePrerenderControllerAndroid = nativePrerenderControllerAndroid;
    }

    public final boolean prerenderMatches(String url, String referrer,
            WebContents prerenderWebContents) {
        CustomPrerenderMatcher matcher = mCustomPrerenderMatcher;
        return matcher != null && matcher.matches(url, referrer, prerenderWebContents);
    }
}
