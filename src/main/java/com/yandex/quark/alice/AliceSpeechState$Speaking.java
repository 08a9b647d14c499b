/*
 * Stateless speech state shared through INSTANCE. equals accepts any Speaking, and hashCode
 * returns one fixed constant so that all equal instances hash alike.
 */
package com.yandex.quark.alice;

public final class AliceSpeechState$Speaking implements AliceSpeechState {
        public static final AliceSpeechState$Speaking INSTANCE = new AliceSpeechState$Speaking();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AliceSpeechState$Speaking;
        }

        public int hashCode() {
            return 1009178777;
        }

        @Override
        public String toString() {
            return "Speaking";
        }
    }
