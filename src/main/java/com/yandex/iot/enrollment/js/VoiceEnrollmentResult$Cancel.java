/*
 * Singleton result for a cancelled enrollment. Any Cancel object equals any other, so even an
 * extra instance compares equal.
 */
package com.yandex.iot.enrollment.js;

public final class VoiceEnrollmentResult$Cancel extends VoiceEnrollmentResult {
    public static final VoiceEnrollmentResult$Cancel INSTANCE = new VoiceEnrollmentResult$Cancel();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VoiceEnrollmentResult$Cancel) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A fixed hash, the same for every instance, keeps hashing consistent with equals.
        return -657346592;
    }

    public final String toString() {
        return "Cancel";
    }
}
