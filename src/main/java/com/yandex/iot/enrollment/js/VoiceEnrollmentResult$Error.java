/*
 * Singleton result for a failed enrollment. Any Error object equals any other, so even an extra
 * instance compares equal.
 */
package com.yandex.iot.enrollment.js;

public final class VoiceEnrollmentResult$Error extends VoiceEnrollmentResult {
    public static final VoiceEnrollmentResult$Error INSTANCE = new VoiceEnrollmentResult$Error();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VoiceEnrollmentResult$Error) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A fixed hash, the same for every instance, keeps hashing consistent with equals.
        return 258247650;
    }

    public final String toString() {
        return "Error";
    }
}
