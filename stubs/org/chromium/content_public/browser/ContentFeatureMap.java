// Stand-in for the browser engine's ContentFeatureMap (its native library is not available).
package org.chromium.content_public.browser;

public class ContentFeatureMap extends org.chromium.base.FeatureMap {
    public static final ContentFeatureMap sInstance = new ContentFeatureMap();
}
