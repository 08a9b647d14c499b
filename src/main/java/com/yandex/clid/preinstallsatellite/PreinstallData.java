/*
 * Immutable value holding a tracking id, a vendor id and a clid map, with equality over all three
 * fields.
 */
package com.yandex.clid.preinstallsatellite;

import java.util.HashMap;

public final class PreinstallData {
    public final String trackingId;
    public final String vendorId;
    public final HashMap clids;

    /**
     * The arguments come in the order trackingId, clids, vendorId, which differs from the field
     * order. Swapping the two strings at a call site compiles without error.
     */
    public PreinstallData(String trackingId, HashMap clids, String vendorId) {
        this.trackingId = trackingId;
        this.clids = clids;
        this.vendorId = vendorId;

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreinstallData)) return false;
        PreinstallData that = (PreinstallData) o;
        // Each of the three fields must be non-null: equals and hashCode call methods on them
        // directly and would throw NullPointerException otherwise.
        return trackingId.equals(that.trackingId) && vendorId.equals(that.vendorId) && clids.equals(that.clids);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, using the usual 31 multiplier, so
        // equal objects always hash alike.
        int result = trackingId.hashCode();
        result = (31 * result) + vendorId.hashCode();
        result = (31 * result) + clids.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PreinstallData(trackingId=");
        builder.append(trackingId);
        builder.append(", vendorId=");
        builder.append(vendorId);
        builder.append(", clids=");
        builder.append(clids);
        builder.append(")");
        return builder.toString();
    }
}
