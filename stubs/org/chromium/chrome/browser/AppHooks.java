// Stand-in for the browser engine's AppHooks (its native library is not available).
package org.chromium.chrome.browser;

public class AppHooks {
    /**
     * Gives null, whereas the engine's AppHooks.get returns its one shared instance.
     */
    public static org.chromium.chrome.browser.AppHooksImpl get() {
        return null;
    }

    public Object getNotificationUiManagerDelegate() {
        return null;
    }

    public void registerChromeRenderFrameHostInterfaces(org.chromium.services.service_manager.InterfaceRegistry p0, org.chromium.content_public.browser.RenderFrameHost p1) {
    }

    public void registerChromeWebContentsInterfaces(org.chromium.services.service_manager.InterfaceRegistry p0, org.chromium.content_public.browser.WebContents p1) {
    }
}
