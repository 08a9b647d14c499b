/*
 * Kind of permission a promo asks for, each paired with the lowercase name it is logged under.
 */
package com.yandex.permissionpromo;

public enum PermissionPromoType {
    BACKGROUND_GEOLOCATION("background_geolocation"),
    GEOLOCATION("geolocation"),
    NOTIFICATIONS("notifications");

    public final String logName;

    PermissionPromoType(String logName) {
        this.logName = logName;
    }
}
