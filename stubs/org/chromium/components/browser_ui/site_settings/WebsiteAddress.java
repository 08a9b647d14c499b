// Stand-in for the browser engine's WebsiteAddress (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class WebsiteAddress {
    public int mHost;

    public static Object create(Object p0) {
        return null;
    }

    public String getOrigin() {
        return null;
    }
}
