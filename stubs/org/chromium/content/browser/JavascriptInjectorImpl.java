// Stand-in for the browser engine's JavascriptInjectorImpl (its native library is not available).
package org.chromium.content.browser;

public class JavascriptInjectorImpl implements org.chromium.content_public.browser.JavascriptInjector {
    public void addPossiblyUnsafeInterface(Object p0, String p1) {
    }

    public java.util.Map getInterfaces() {
        return null;
    }
}
