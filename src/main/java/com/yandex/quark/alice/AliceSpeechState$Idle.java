/*
 * Stateless singleton speech state. Every Idle instance equals every other, so hashCode returns
 * one fixed constant to stay consistent with equals.
 */
package com.yandex.quark.alice;

public final class AliceSpeechState$Idle implements AliceSpeechState {
        public static final AliceSpeechState$Idle INSTANCE = new AliceSpeechState$Idle();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AliceSpeechState$Idle;
        }

        public int hashCode() {
            return -449137123;
        }

        @Override
        public String toString() {
            return "Idle";
        }
    }
