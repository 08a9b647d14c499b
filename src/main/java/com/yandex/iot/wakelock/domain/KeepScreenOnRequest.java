/*
 * Immutable value class around one boolean; equals, hashCode and toString all derive from that
 * boolean alone, so two requests with the same flag are interchangeable.
 */
package com.yandex.iot.wakelock.domain;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class KeepScreenOnRequest {

    public final boolean keep;

    public KeepScreenOnRequest(boolean keep) {
        this.keep = keep;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof KeepScreenOnRequest)) {
            return false;
        }
        KeepScreenOnRequest other = (KeepScreenOnRequest) o;
        return this.keep == other.keep;
    }

    @Override
    public final int hashCode() {
        // Equal requests always get equal hashes.
        return Boolean.hashCode(this.keep);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("KeepScreenOnRequest(keep=", ")", this.keep);
    }
}
