/*
 * Keeps one bridge per WebContents in that contents' user-data host, keyed by the bridge class.
 * from() looks the bridge up and creates it on first use. onPopulateWebSettings resolves the
 * bridge and passes its attached WebSettings and the pointer on to a native call. The link between
 * bridge and settings is made from outside through the public fields.
 */
package org.chromium.components.yandex.webview;

import J.N;

import org.chromium.base.Log;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class WebSettingsBridge implements UserData {
    public WebSettings mWebSettings;
    public final WebContents mWebContents;

    public WebSettingsBridge(WebContents webContents) {
        mWebContents = webContents;
    }

    /** Returns the bridge attached to the given contents, creating it on first use. */
    public static WebSettingsBridge from(WebContents webContents) {
        // A WebContents that is not a WebContentsImpl makes this cast throw ClassCastException.
        WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
        // Before initialization no bridge is created or returned, so callers must handle null.
        if (!webContentsImpl.mInitialized) {
            return null;
        }
        UserDataHost userDataHost = webContentsImpl.getUserDataHost();
        if (userDataHost == null) {
            Log.d("WebContentsImpl", "UserDataHost can't be found");
            return null;
        }
        UserData userData = userDataHost.getUserData(WebSettingsBridge.class);
        // Later calls find this stored instance, so each contents keeps a single bridge.
        if (userData == null) {
            userData = userDataHost.setUserData(
                    WebSettingsBridge.class, new WebSettingsBridge(webContentsImpl));
        }
        return WebSettingsBridge.class.cast(userData);
    }

    public static void onPopulateWebSettings(WebContents webContents, long ptr) {
        WebSettingsBridge webSettingsBridge = from(webContents);
        // Skips the native call when there is no bridge or no settings are attached yet.
        if (webSettingsBridge != null &&
                webSettingsBridge.mWebSettings != null) {
            N.MAVPiFMl(webSettingsBridge.mWebSettings, ptr);
        }
    }
}
