/*
 * Holds one shared DEFAULT instance of this final class, which has no other members.
 */
package ru.yandex.searchplugin.icon;

public final class IconVendorInstallScheduler {
    public static final IconVendorInstallScheduler DEFAULT = new IconVendorInstallScheduler();
}
