/*
 * Immutable value holding whether the screen should stay on; equality, hashing and text form
 * depend on that single field, so any two flags with the same value compare equal.
 */
package com.yandex.iot.wakelock.presentation;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class KeepScreenOnFlag {

    public final boolean shouldKeepScreenOn;

    public KeepScreenOnFlag(boolean shouldKeepScreenOn) {
        this.shouldKeepScreenOn = shouldKeepScreenOn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and every other type, including a KeepScreenOnRequest holding the same
        // boolean.
        if (!(o instanceof KeepScreenOnFlag)) {
            return false;
        }
        KeepScreenOnFlag other = (KeepScreenOnFlag) o;
        return this.shouldKeepScreenOn == other.shouldKeepScreenOn;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldKeepScreenOn);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("KeepScreenOnFlag(shouldKeepScreenOn=", ")", this.shouldKeepScreenOn);
    }
}
