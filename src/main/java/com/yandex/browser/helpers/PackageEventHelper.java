package com.yandex.browser.helpers;

import com.yandex.browser.utils.PackageUtils;

/**
 * Tells whether this start follows a first install or an update of the package.
 */
public final class PackageEventHelper {
    private PackageEventHelper() {
    }

    /** A package event other than 0 (none) means an install or an update happened before this start. */
    public static boolean isFirstInstallOrUpdate() {
        return PackageUtils.sInstance.mPackageEvent != 0;
    }
}
