/*
 * Stands for a permission with no manifest name: it returns an empty string, and all instances are
 * equal with hash 0.
 */
package com.yandex.quark.permission.kinds;

import com.yandex.quark.permissions.Permission;

public final class UndefinedAndroidPermission implements Permission {
    @Override
    public final boolean equals(Object other) {
        return other instanceof UndefinedAndroidPermission;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toAndroidManifestPermission() {
        return "";
    }
}
