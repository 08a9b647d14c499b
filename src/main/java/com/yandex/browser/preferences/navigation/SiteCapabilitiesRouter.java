/*
 * Declares the single route to the site capabilities settings screen.
 */
package com.yandex.browser.preferences.navigation;

public interface SiteCapabilitiesRouter {
    void openSiteCapabilitiesSettings();
}
