/*
 * Provides one shared Chrome feature map instance, whose native map pointer comes from a JNI call.
 */
package org.chromium.chrome.browser.flags;

import J.N;

import org.chromium.base.FeatureMap;

/** FeatureMap for Chrome on Android. */
public final class ChromeFeatureMap extends FeatureMap {
    public static final ChromeFeatureMap sInstance = new ChromeFeatureMap();

    @Override
    public final long getNativeMap() {
        return N.MIaRT0oC();
    }
}
