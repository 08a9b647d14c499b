// Stand-in for the browser engine's JavascriptInjectorImpl (its native library is not available): it keeps the
// Java objects offered to a page's scripts by name; with no engine, no page ever sees them.
package org.chromium.content.browser;

import java.util.HashMap;

public class JavascriptInjectorImpl implements org.chromium.content_public.browser.JavascriptInjector {
    /** Makes the one injector of a web contents, on first use. */
    public static final org.chromium.content_public.browser.WebContents$UserDataFactory<JavascriptInjectorImpl> FACTORY =
            new org.chromium.content_public.browser.WebContents$UserDataFactory<JavascriptInjectorImpl>() {
                @Override
                public JavascriptInjectorImpl create(org.chromium.content.browser.webcontents.WebContentsImpl webContents) {
                    return new JavascriptInjectorImpl();
                }
            };

    /** The offered objects by the name scripts would see them under. */
    public final HashMap<String, Object> mInjectedObjects = new HashMap<>();

    /** The injector stored on these web contents (made if absent). */
    public static JavascriptInjectorImpl fromWebContents(org.chromium.content_public.browser.WebContents webContents) {
        return webContents.getOrSetUserData(JavascriptInjectorImpl.class, FACTORY);
    }

    @Override
    public void addPossiblyUnsafeInterface(Object object, String name) {
        if (object == null || name == null) return;
        mInjectedObjects.put(name, object);
    }

    @Override
    public HashMap<String, Object> getInterfaces() {
        return mInjectedObjects;
    }
}
