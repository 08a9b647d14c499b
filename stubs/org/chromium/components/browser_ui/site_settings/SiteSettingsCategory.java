// Stand-in for the browser engine's SiteSettingsCategory (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class SiteSettingsCategory {
}
