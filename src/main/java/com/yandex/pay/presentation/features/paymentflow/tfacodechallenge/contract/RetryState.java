/*
 * Represents retry availability as six cases: five without data, each with a shared INSTANCE, and
 * Cooldown, which carries a seconds count. Data-less cases are equal by type and Cooldown by its
 * seconds. A state comparison therefore treats a new Cooldown as a change only when the seconds
 * differ, and never confuses two different cases.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public interface RetryState {

    /**
     * Every data-less case follows this pattern: equals accepts any object of the same final
     * class, and hashCode returns a constant fixed for that class. Equal objects therefore always
     * hash alike, and a freshly constructed object behaves like INSTANCE.
     */
    public final class Unavailable implements RetryState {
        public static final Unavailable INSTANCE = new Unavailable();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Unavailable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -845592307;
        }

        @Override
        public final String toString() {
            return "Unavailable";
        }
    }

    /**
     * Available and Unavailable are separate types with separate constants, so an instanceof check
     * or equals against one never matches the other.
     */
    public final class Available implements RetryState {
        public static final Available INSTANCE = new Available();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Available)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -63699258;
        }

        @Override
        public final String toString() {
            return "Available";
        }
    }

    public final class ResendingCode implements RetryState {
        public static final ResendingCode INSTANCE = new ResendingCode();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResendingCode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -224691759;
        }

        @Override
        public final String toString() {
            return "ResendingCode";
        }
    }

    /**
     * Cooldown takes any int, including zero or negative values, and nothing here checks or clamps
     * it.
     */
    public final class Cooldown implements RetryState {
        public final int seconds;

        public Cooldown(int seconds) {
            this.seconds = seconds;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Cooldown)) {
                return false;
            }
            // Equality depends only on seconds: Cooldown(30) equals another Cooldown(30) but not
            // Cooldown(29). A countdown emitting one value per second therefore produces a
            // distinct state at each step.
            Cooldown other = (Cooldown) o;
            return seconds == other.seconds;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(seconds);
        }

        @Override
        public final String toString() {
            return PendingValue$$ExternalSyntheticOutline0.m(seconds, "Cooldown(seconds=", ")");
        }
    }

    /**
     * NoMoreTries and WriteToSupport carry no data but are distinct types, so code distinguishing
     * them must test the type or compare against the specific INSTANCE.
     */
    public final class NoMoreTries implements RetryState {
        public static final NoMoreTries INSTANCE = new NoMoreTries();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoMoreTries)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1102242496;
        }

        @Override
        public final String toString() {
            return "NoMoreTries";
        }
    }

    public final class WriteToSupport implements RetryState {
        public static final WriteToSupport INSTANCE = new WriteToSupport();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WriteToSupport)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1841792472;
        }

        @Override
        public final String toString() {
            return "WriteToSupport";
        }
    }
}
