// Stand-in for the browser engine's SiteChannelsManager (its native library is not available).
package org.chromium.chrome.browser.notifications.channels;

public class SiteChannelsManager {
    public static Object getInstance() {
        return null;
    }

    public static boolean isValidSiteChannelId(String p0) {
        return false;
    }
}
