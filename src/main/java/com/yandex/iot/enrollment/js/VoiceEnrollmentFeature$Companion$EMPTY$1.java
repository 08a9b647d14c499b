package com.yandex.iot.enrollment.js;

/**
 * Has no members, so instances can be told apart only by identity.
 */
public final class VoiceEnrollmentFeature$Companion$EMPTY$1 {
}
