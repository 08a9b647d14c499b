/*
 * Lists the application state keys: splash screen, web, auth, permission requests and lock,
 * payment, navigation, QR, connectivity, wakelock and push.
 */
package com.yandex.iot.common.mvi.keys;

public enum ApplicationStateKey {
    SPLASH_SCREEN,
    WEB,
    AUTH,
    PERMISSION_REQUESTS,
    PERMISSION_LOCK,
    PAYMENT,
    NAVIGATION,
    QR,
    CONNECTIVITY,
    WAKELOCK,
    PUSH
}
