package com.yandex.browser.omnibar.menu;

/**
 * What MenuConfigurationBuilder reads to hide menu codes in the current state. Field names are the
 * ones its reader uses: captiveUrl the choice-screen flag overrides, host the incognito state
 * helper, quasarCloudUrl the optional force-dark controller, quasarUrl the active web contents,
 * iotBaseUrl the extensions tab state helper, deepLinkScheme the optional cheaper item controller.
 */
public final class MenuItemCodeFilter {
    public Object captiveUrl;
    public Object host;
    public Object quasarCloudUrl;
    public Object quasarUrl;
    public Object iotBaseUrl;
    public Object deepLinkScheme;
}
