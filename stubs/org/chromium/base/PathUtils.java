// Stand-in for the browser engine's PathUtils (its native library is not available).
package org.chromium.base;

public class PathUtils {
    public static int getDirectoryPath(int p0) {
        return 0;
    }
}
