/*
 * Contract for a permission that can name its Android manifest permission string.
 */
package com.yandex.quark.permissions;

public interface Permission {
    String toAndroidManifestPermission();
}
