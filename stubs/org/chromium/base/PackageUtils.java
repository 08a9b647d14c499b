// Stand-in for the browser engine's PackageUtils (its native library is not available).
package org.chromium.base;

public class PackageUtils {
    public static android.content.pm.PackageInfo getPackageInfo(String p0, int p1) {
        return null;
    }
}
