// Stand-in for the browser engine's NavigationEntry (its native library is not available).
package org.chromium.content_public.browser;

public class NavigationEntry {
    public org.chromium.url.GURL mReferrerUrl;

    public int mTransition;

    public org.chromium.url.GURL mUrl;

    public long mTimestamp;
}
