package org.chromium.chrome.browser.yandex;

import kotlin.uuid.UuidKt;

import ru.rustore.sdk.appupdate.c0;

public class VibrationSettings {
    /**
     * Replaces the UuidKt client on every call, and sends no change notification.
     */
    public static void initialize() {
        UuidKt.sClient = new c0(1);
    }

    public static native boolean nativeIsVibrationEnabled();
}
