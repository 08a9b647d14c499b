/*
 * Holds app package names that the settings activity sends to logWidgetApps when it stops.
 */
package ru.yandex.searchplugin.widgets.big.preferences;

public final class BigWidgetSettingsActivity$AppsSettingsLog {
    public final String[] mAppPackages;

    public BigWidgetSettingsActivity$AppsSettingsLog(String[] appPackages) {
        mAppPackages = appPackages;
    }
}
