/*
 * Supplies the search library's notification settings. The bar style is always "grey_solid".
 * Showing the latest app's bar while the earliest is hidden follows the SEARCHLIB_BAR_ON_LATE_APPS
 * feature flag.
 */
package ru.yandex.searchplugin.searchlib;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;

import ru.yandex.searchlib.notification.NotificationConfig;

public final class SearchLibNotificationConfig extends NotificationConfig {
    @Override // ru.yandex.searchlib.notification.NotificationConfig
    public final boolean latestSearchAppBarEnabledWhenEarliestBarIsHidden() {
        return Features.SEARCHLIB_BAR_ON_LATE_APPS.isEnabled();
    }

    @Override // ru.yandex.searchlib.notification.NotificationConfig
    public final String getBarStyle() {
        Config.isSearchApp();
        return "grey_solid";
    }

    public SearchLibNotificationConfig(int value) {
    }
}
