// Stand-in for the browser engine's JavascriptInjector (its native library is not available).
package org.chromium.content_public.browser;

public interface JavascriptInjector {
    public default void addPossiblyUnsafeInterface(Object p0, String p1) {
    }

    /** The injector of these web contents. */
    public static org.chromium.content.browser.JavascriptInjectorImpl fromWebContents(org.chromium.content_public.browser.WebContents webContents) {
        return org.chromium.content.browser.JavascriptInjectorImpl.fromWebContents(webContents);
    }

    public default java.util.Map getInterfaces() {
        return null;
    }
}
