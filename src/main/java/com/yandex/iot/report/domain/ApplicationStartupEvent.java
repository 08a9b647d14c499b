/*
 * Builds the application_startup analytics event. Its single parameter, isScreenReaderOn, is also
 * kept as a field that drives equality, hashing and toString.
 */
package com.yandex.iot.report.domain;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ApplicationStartupEvent extends Event$ParamsReport {

    public final boolean isScreenReaderOn;

    public ApplicationStartupEvent(boolean isScreenReaderOn) {
        // The parent receives a one-entry map whose key matches the field name and whose value is
        // the boxed flag.
        super("application_startup", MapsKt.mapOf(new Pair<>("isScreenReaderOn", Boolean.valueOf(isScreenReaderOn))));
        this.isScreenReaderOn = isScreenReaderOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicationStartupEvent)) {
            return false;
        }
        // Only the flag is compared, so any two startup events with the same flag are equal and
        // share a hash.
        return isScreenReaderOn == ((ApplicationStartupEvent) obj).isScreenReaderOn;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isScreenReaderOn);
    }

    @Override
    public final String toString() {
        return "ApplicationStartupEvent(isScreenReaderOn=" + isScreenReaderOn + ")";
    }
}
