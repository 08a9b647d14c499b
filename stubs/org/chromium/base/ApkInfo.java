// Stand-in for the browser engine's ApkInfo (its native library is not available).
package org.chromium.base;

public class ApkInfo {
    public static Object getInstance() {
        return null;
    }
}
