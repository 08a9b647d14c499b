// Stand-in for the browser engine's WebsitePermissionsFetcher (its native library is not available).
package org.chromium.components.browser_ui.site_settings;

public class WebsitePermissionsFetcher {
}
