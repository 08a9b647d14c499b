/*
 * Stateless speech state shared through INSTANCE. equals accepts any Thinking, and hashCode
 * returns one fixed constant so that all equal instances hash alike.
 */
package com.yandex.quark.alice;

public final class AliceSpeechState$Thinking implements AliceSpeechState {
        public static final AliceSpeechState$Thinking INSTANCE = new AliceSpeechState$Thinking();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AliceSpeechState$Thinking;
        }

        public int hashCode() {
            return 73449337;
        }

        @Override
        public String toString() {
            return "Thinking";
        }
    }
