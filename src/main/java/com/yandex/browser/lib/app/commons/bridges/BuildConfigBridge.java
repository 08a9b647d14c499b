/*
 * Exposes build-time settings behind one interface: app-kind flags, version codes and names,
 * supported locales and the deeplink scheme. DEFAULTS is the fallback implementation that
 * AppBridges installs when its class loads.
 */
package com.yandex.browser.lib.app.commons.bridges;

public interface BuildConfigBridge {
    String[] supportedStringLocales();

    boolean shouldThrowAssertions();

    String getAppDeeplinkScheme();

    boolean isSearchApp();

    boolean isBrowser();

    boolean isYandexAuto();

    boolean isYazekaApp();

    boolean canShowSyncUi();

    boolean isStartApp();

    int getVersionCode();

    String getVersionName();

    String getVersionNameForUserAgent();

    String getStaticVersionName();

    String getReadableVersionCode();

    String getFlavorUpdateChannel();

    BuildConfigBridge DEFAULTS = new BuildConfigBridge$Defaults();

}
