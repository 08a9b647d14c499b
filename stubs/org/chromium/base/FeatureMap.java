// Stand-in for the browser engine's FeatureMap (its native library is not available).
package org.chromium.base;

public class FeatureMap {
    /** The native map's handle, 0 until fetched with getNativeMap(). */
    public long mNativeMapPtr;

    public long getNativeMap() {
        return 0L;
    }

    public boolean isEnabledInNative(Object p0) {
        return false;
    }
}
