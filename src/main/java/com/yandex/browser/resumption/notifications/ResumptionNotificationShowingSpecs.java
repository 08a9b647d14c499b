/*
 * Immutable value describing one resumption notification by an id, a day count and an hour,
 * compared field by field and printed as comma-joined text.
 */
package com.yandex.browser.resumption.notifications;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

public final class ResumptionNotificationShowingSpecs {
    public final String id;
    public final int daysUntilShowing;
    public final int hourToShow;

    public ResumptionNotificationShowingSpecs(
            String id,
            int daysUntilShowing,
            int hourToShow) {
        this.id = id;
        this.daysUntilShowing = daysUntilShowing;
        this.hourToShow = hourToShow;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResumptionNotificationShowingSpecs)) {
            return false;
        }
        ResumptionNotificationShowingSpecs specs = (ResumptionNotificationShowingSpecs) o;
        // id must be non-null, because both equals and hashCode dereference it.
        return id.equals(specs.id)
                && daysUntilShowing == specs.daysUntilShowing
                && hourToShow == specs.hourToShow;
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31 and combined with daysUntilShowing by the helper;
        // Integer.hashCode(hourToShow) is the hour itself, so two specs that differ only by hour
        // differ in hash by exactly that difference.
        int idHash = id.hashCode() * 31;
        int combined = TLocalIoTSource$$ExternalSyntheticOutline0.m(daysUntilShowing, idHash, 31);
        return Integer.hashCode(hourToShow) + combined;
    }

    @Override
    public final String toString() {
        // Example: ("morning", 3, 9) gives "morning,3,9", the same text the event actions log; an
        // id that contains a comma makes the output ambiguous.
        return id + "," + daysUntilShowing + "," + hourToShow;
    }
}
