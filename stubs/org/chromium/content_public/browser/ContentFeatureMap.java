// Stand-in for the browser engine's ContentFeatureMap (its native library is not available).
package org.chromium.content_public.browser;

public class ContentFeatureMap {
    public static Object sInstance;
}
