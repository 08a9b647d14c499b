package com.yandex.iot.enrollment.js;

/**
 * Keeps every default of VoiceEnrollmentFeature: the host has no voice print enrollment.
 */
public final class VoiceEnrollmentFeature$Companion$EMPTY$1 implements VoiceEnrollmentFeature {
}
