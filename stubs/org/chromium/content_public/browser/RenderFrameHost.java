// Stand-in for the browser engine's RenderFrameHost (its native library is not available).
package org.chromium.content_public.browser;

public class RenderFrameHost {
    public org.chromium.url.Origin getLastCommittedOrigin() {
        return null;
    }

    public org.chromium.url.GURL getLastCommittedURL() {
        return null;
    }
}
