// Stand-in for the browser engine's SandboxConfiguration (its native library is not available).
package org.chromium.content.browser;

public class SandboxConfiguration {
    public static org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2 INSTANCE;

    public static Object INSTANCE$4;

    /** Makes the JavaScript injector of a web contents. */
    public static final org.chromium.content_public.browser.WebContents$UserDataFactory<JavascriptInjectorImpl> INSTANCE$1 =
            JavascriptInjectorImpl.FACTORY;

    /** Makes the popup controller of a web contents. */
    public static final org.chromium.content_public.browser.WebContents$UserDataFactory<PopupController> INSTANCE$2 =
            new org.chromium.content_public.browser.WebContents$UserDataFactory<PopupController>() {
                @Override
                public PopupController create(org.chromium.content.browser.webcontents.WebContentsImpl webContents) {
                    return new PopupController();
                }
            };
}
