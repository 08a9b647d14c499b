/*
 * Static device checks tied to a shared PhoneConfig delegate; each returns false, first calling
 * the matching Config check when sDelegate is set.
 */
package com.yandex.browser.config;

public final class BuildConfigBridge {
    public static boolean isDebugPanelEnabled() {
        if (sDelegate != null) {
            Config.isDebugPanelEnabled();
        }
        return false;
    }

    public static boolean isStartApp() {
        if (sDelegate != null) {
            Config.isStartApp();
        }
        return false;
    }

    public static boolean isTablet() {
        if (sDelegate != null) {
            Config.isBrowser();
        }
        return false;
    }

    public static PhoneConfig sDelegate;
}
