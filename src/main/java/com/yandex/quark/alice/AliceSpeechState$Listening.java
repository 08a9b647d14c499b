/*
 * Speech state carrying the current voice power, compared and hashed by that float.
 */
package com.yandex.quark.alice;

public final class AliceSpeechState$Listening implements AliceSpeechState {
        public final float voicePower;

        public AliceSpeechState$Listening(float voicePower) {
            this.voicePower = voicePower;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AliceSpeechState$Listening)) {
                return false;
            }
            // Float.compare rather than == makes NaN equal to NaN and tells 0.0 from -0.0. This
            // matches Float.hashCode, so equal objects share a hash.
            return Float.compare(this.voicePower, ((AliceSpeechState$Listening) obj).voicePower) == 0;
        }

        public int hashCode() {
            return Float.hashCode(this.voicePower);
        }

        @Override
        public String toString() {
            return "Listening(voicePower=" + this.voicePower + ')';
        }
    }
