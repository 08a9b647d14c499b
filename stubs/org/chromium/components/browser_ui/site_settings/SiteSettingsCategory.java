// Stand-in for the browser engine's SiteSettingsCategory (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class SiteSettingsCategory {
    public String mAndroidPermission;

    public static org.chromium.components.browser_ui.site_settings.SiteSettingsCategory createFromContentSettingsType(org.chromium.chrome.browser.profiles.Profile p0) {
        return null;
    }

    public boolean enabledGlobally() {
        return false;
    }
}
