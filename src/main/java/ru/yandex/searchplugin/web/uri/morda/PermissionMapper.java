/*
 * Pairs each of three location permission constants with a lowercase string name, so a name
 * matched against permissionName yields the Permission to request.
 */
package ru.yandex.searchplugin.web.uri.morda;

import com.yandex.alicekit.core.permissions.Permission;

public enum PermissionMapper {
    ACCESS_FINE_LOCATION("precise_location", Permission.ACCESS_FINE_LOCATION),
    ACCESS_COARSE_LOCATION("approximate_location", Permission.ACCESS_COARSE_LOCATION),
    ACCESS_BACKGROUND_LOCATION("background_location", Permission.ACCESS_BACKGROUND_LOCATION);

    public final String permissionName;
    public final Permission permission;

    private PermissionMapper(String permissionName, Permission permission) {
        this.permissionName = permissionName;
        this.permission = permission;
    }
}
