// Stand-in for the browser engine's MimeUtils (its native library is not available).
package org.chromium.chrome.browser.download;

public class MimeUtils {
    public static Object remapGenericMimeType(Object p0, Object p1, Object p2) {
        return null;
    }
}
