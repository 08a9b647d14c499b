// Stand-in for the browser engine's MediaSessionHelper.4 (its native library is not available).
package org.chromium.components.browser_ui.media;

public class MediaSessionHelper$4 extends org.chromium.content_public.browser.WebContentsObserver {
    public MediaSessionHelper$4() {
    }

    public MediaSessionHelper$4(Object p0, org.chromium.content_public.browser.WebContents p1, int p2) {
    }

    public MediaSessionHelper$4(Object p0, Object p1) {
    }
}
