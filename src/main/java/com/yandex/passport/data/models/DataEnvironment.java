/*
 * Wraps an int mask as a value type: equal masks mean equal objects, and hashCode uses
 * Integer.hashCode, which returns the mask itself.
 */
package com.yandex.passport.data.models;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class DataEnvironment {
    /**
     * No bits are checked here, so any int is accepted, including 0 and negative values.
     */
    public final int mask;

    public DataEnvironment(int mask) {
        this.mask = mask;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataEnvironment)) {
            return false;
        }
        if (this.mask != ((DataEnvironment) obj).mask) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.mask);
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(new StringBuilder("DataEnvironment(mask="), this.mask, ')');
    }
}
