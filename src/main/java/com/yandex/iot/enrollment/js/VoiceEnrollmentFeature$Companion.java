/*
 * Shared instances created once at class initialization: EMPTY for VoiceEnrollmentFeature and
 * EMPTY_2 for YandexIoDeviceIdProvider, both of classes with empty bodies.
 */
package com.yandex.iot.enrollment.js;

public final class VoiceEnrollmentFeature$Companion {
    public static final VoiceEnrollmentFeature$Companion$EMPTY$1 EMPTY = new VoiceEnrollmentFeature$Companion$EMPTY$1();
    public static final YandexIoDeviceIdProvider$Companion$EMPTY$1 EMPTY_2 = new YandexIoDeviceIdProvider$Companion$EMPTY$1();
}
