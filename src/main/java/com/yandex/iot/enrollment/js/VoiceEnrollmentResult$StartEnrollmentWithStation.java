/*
 * Singleton result asking to start enrollment with a station. Any object of this class equals any
 * other, so even an extra instance compares equal.
 */
package com.yandex.iot.enrollment.js;

public final class VoiceEnrollmentResult$StartEnrollmentWithStation extends VoiceEnrollmentResult {
    public static final VoiceEnrollmentResult$StartEnrollmentWithStation INSTANCE = new VoiceEnrollmentResult$StartEnrollmentWithStation();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VoiceEnrollmentResult$StartEnrollmentWithStation) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A fixed hash, the same for every instance, keeps hashing consistent with equals.
        return 1318184718;
    }

    public final String toString() {
        return "StartEnrollmentWithStation";
    }
}
