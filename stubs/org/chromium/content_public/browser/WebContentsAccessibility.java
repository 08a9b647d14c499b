// Stand-in for the browser engine's WebContentsAccessibility (its native library is not available).
package org.chromium.content_public.browser;

public class WebContentsAccessibility {
    public static Object fromWebContents(Object p0) {
        return null;
    }
}
