/*
 * Class with an empty body, held as VoiceEnrollmentFeature$Companion.EMPTY_2.
 */
package com.yandex.iot.enrollment.js;

public final class YandexIoDeviceIdProvider$Companion$EMPTY$1 implements YandexIoDeviceIdProvider {
}
