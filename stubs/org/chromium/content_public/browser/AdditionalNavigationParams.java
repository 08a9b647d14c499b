// Stand-in for the browser engine's AdditionalNavigationParams (its native library is not available).
package org.chromium.content_public.browser;

public class AdditionalNavigationParams {
    public AdditionalNavigationParams() {
    }

    public AdditionalNavigationParams(org.chromium.base.UnguessableToken p0, int p1, org.chromium.base.UnguessableToken p2) {
    }

    public org.chromium.base.UnguessableToken mAttributionSrcToken;

    public org.chromium.base.UnguessableToken mInitiatorFrameToken;

    public int mInitiatorProcessId;
}
