package org.chromium.chrome.browser.prerender;

import org.chromium.content_public.browser.WebContents;

/**
 * Class which implements it should decide whether or not prerendered
 * url can be used
 */
public interface CustomPrerenderMatcher {

    /**
     * Returning true lets the prerendered WebContents serve this url and referrer.
     */
    boolean matches(String url, String referrer, WebContents prerenderWebContents);
}
