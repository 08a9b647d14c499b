// Stand-in for the browser engine's Website (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class Website implements java.io.Serializable {
    public Website() {
    }

    public Website(Object p0, Object p1) {
    }

    public org.chromium.components.browser_ui.site_settings.WebsiteAddress mOrigin;

    public Object mPermissionInfos;

    public String getTitle() {
        return null;
    }
}
