/*
 * equals treats every NativeTrackerConfig as equal, because it only compares constants with
 * themselves. hashCode folds a fixed sequence of boolean, float, int and double constants with
 * multiplier 31, so every instance gets the same hash. That keeps it consistent with equals.
 */
package ru.yandex.mt.translate.offline;

public final class NativeTrackerConfig {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeTrackerConfig)) {
            return false;
        }

        return Float.compare(1.4F, 1.4F) == 0 && Double.compare(0.001, 0.001) == 0
                && Double.compare(0.8, 0.8) == 0 && Double.compare(0.7, 0.7) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step adds one constant and multiplies by 31, so the result depends on the order of
        // the constants as well as their values.
        int result = Boolean.hashCode(false) * 31;
        result = (result + Float.hashCode(1.4F)) * 31;
        result = (result + Integer.hashCode(330)) * 31;
        result = (result + Integer.hashCode(440)) * 31;
        result = (result + Integer.hashCode(3)) * 31;
        result = (result + Boolean.hashCode(false)) * 31;
        result = (result + Integer.hashCode(90)) * 31;
        result = (result + Integer.hashCode(16)) * 31;
        result = (result + Boolean.hashCode(true)) * 31;
        result = (result + Integer.hashCode(3)) * 31;
        result = (result + Boolean.hashCode(true)) * 31;
        result = (result + Boolean.hashCode(true)) * 31;
        result = (result + Double.hashCode(0.001)) * 31;
        result = (result + Double.hashCode(0.8)) * 31;
        result = (result + Double.hashCode(0.7)) * 31;
        // The last constant is added without a further multiply by 31.
        return Boolean.hashCode(true) + result;
    }
}
