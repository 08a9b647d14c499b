// Stand-in for the browser engine's JavascriptInjector (its native library is not available).
package org.chromium.content_public.browser;

public interface JavascriptInjector {
    public default void addPossiblyUnsafeInterface(Object p0, String p1) {
    }

    public static org.chromium.content_public.browser.JavascriptInjector fromWebContents(org.chromium.content_public.browser.WebContents p0) {
        return null;
    }

    public default java.util.Map getInterfaces() {
        return null;
    }
}
