/*
 * One device setup: manufacturer, model and launcher package. The resolver compares the first two
 * case-insensitively and the package exactly.
 */
package ru.yandex.searchplugin.widgets.big;

public final class ForceCondensedLayoutResolver$EnvironmentInfo {
    public final String launcherPackage;
    public final String manufacturer;
    public final String model;

    public ForceCondensedLayoutResolver$EnvironmentInfo(String manufacturer, String model, String launcherPackage) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.launcherPackage = launcherPackage;
    }
}
