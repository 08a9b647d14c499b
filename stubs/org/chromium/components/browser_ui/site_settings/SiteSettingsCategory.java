// Stand-in for the browser engine's SiteSettingsCategory (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class SiteSettingsCategory {
    /** Empty: no runtime Android permission applies to this category. */
    public String mAndroidPermission = "";
    /** 0 is the all-sites category (its readers fetch every type); the only one this stand-in makes. */
    public int mCategory;
    /** The engine's content settings type per category; this stand-in makes only the all-sites category, which reads none. */
    public static final int[] CONTENT_TYPES = {};

    /** The engine holds no per-type categories here: every request gets the all-sites category. */
    public static org.chromium.components.browser_ui.site_settings.SiteSettingsCategory createFromContentSettingsType(org.chromium.chrome.browser.profiles.Profile p0) {
        return new SiteSettingsCategory();
    }

    public boolean enabledGlobally() {
        return false;
    }
}
