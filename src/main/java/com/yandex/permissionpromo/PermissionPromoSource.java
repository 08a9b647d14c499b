/*
 * Where a permission promo comes from, with its log name; GENERAL logs with null.
 */
package com.yandex.permissionpromo;

public enum PermissionPromoSource {
    GENERAL((String) null),
    MAIL("mail"),
    WEATHER("weather");

    public final String logName;

    PermissionPromoSource(String logName) {
        this.logName = logName;
    }
}
