// Stand-in for the browser engine's BundleUtils (its native library is not available).
package org.chromium.base;

public class BundleUtils {
    public static Object sCachedClassLoaders;

    public static boolean hasAnyInstalledSplits() {
        return false;
    }
}
