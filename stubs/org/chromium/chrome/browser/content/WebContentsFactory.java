// Stand-in for the browser engine's WebContentsFactory (its native library is not available).
package org.chromium.chrome.browser.content;

public class WebContentsFactory {
    /**
     * Each factory method here gives null and creates no WebContents, unlike the engine's.
     */
    public static org.chromium.content_public.browser.WebContents createDedicatedWebContents(String p0, boolean p1, boolean p2, boolean p3) {
        return null;
    }

    public static org.chromium.content_public.browser.WebContents createDedicatedWebContentsWithProfile(org.chromium.chrome.browser.profiles.Profile p0, boolean p1, String p2) {
        return null;
    }

    public static org.chromium.content_public.browser.WebContents createWebContents(org.chromium.chrome.browser.profiles.Profile p0, boolean p1, boolean p2) {
        return null;
    }
}
