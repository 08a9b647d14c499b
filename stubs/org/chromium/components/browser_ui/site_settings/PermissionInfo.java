// Stand-in for the browser engine's PermissionInfo (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class PermissionInfo {
    public int mContentSettingsType;

    public String mEmbedder;

    public String mOrigin;
}
