package com.yandex.iot.enrollment.js;

/**
 * Gives the id of the host's own device; EMPTY has none.
 */
public interface YandexIoDeviceIdProvider {
    YandexIoDeviceIdProvider EMPTY = VoiceEnrollmentFeature$Companion.EMPTY_2;
}
