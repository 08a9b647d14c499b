/*
 * A ThreadMode value object identified by its int traits, so two instances are equal exactly when
 * their traits match.
 */
package com.yandex.browser.base.observer;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ThreadMode$Traits implements ThreadMode {
    public final int traits;

    public ThreadMode$Traits(int traits) {
        this.traits = traits;
    }

    public final boolean equals(Object obj) {
        // A shared reference returns true at once; otherwise any non-Traits object, null included,
        // is unequal.
        if (this != obj) {
            return (obj instanceof ThreadMode$Traits)
                    && this.traits == ((ThreadMode$Traits) obj).traits;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so Traits(7) hashes to 7, in line with
        // equals.
        return Integer.hashCode(this.traits);
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.traits, "Traits(traits=", ")");
    }
}
