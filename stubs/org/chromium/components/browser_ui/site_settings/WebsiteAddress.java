// Stand-in for the browser engine's WebsiteAddress (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class WebsiteAddress {
    public int mHost;

    public String getOrigin() {
        return null;
    }
}
