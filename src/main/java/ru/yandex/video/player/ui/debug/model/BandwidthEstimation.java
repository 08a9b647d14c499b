/*
 * Immutable pair of a timestamp and a long value that implements LineGraphView$Event, with
 * equality, hashing and a readable string form all built from both fields.
 */
package ru.yandex.video.player.ui.debug.model;

import ru.yandex.video.player.ui.debug.view.graph.LineGraphView$Event;

public final class BandwidthEstimation implements LineGraphView$Event {
    public final long timestamp;
    public final long value;

    public BandwidthEstimation(long timestamp, long value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * Two instances are equal only when timestamp and value both match; the timestamp is compared
     * first, and a mismatch there returns without reading the value.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BandwidthEstimation)) {
            return false;
        } else {
            BandwidthEstimation estimation = (BandwidthEstimation)o;
            if (this.getTimestamp() != estimation.getTimestamp()) {
                return false;
            } else {
                return this.getValue() == estimation.getValue();
            }
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getValue() {
        return this.value;
    }

    /**
     * Combines the fields as 31 * Long.hashCode(timestamp) + Long.hashCode(value); for timestamp 1
     * and value 2 this gives 31 * 1 + 2 = 33.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.getTimestamp());
        return hash * 31 + Long.hashCode(this.getValue());
    }

    public String toString() {
        return "BandwidthEstimation(timestamp=" + this.getTimestamp() + ", value=" + this.getValue() + ")";
    }
}
