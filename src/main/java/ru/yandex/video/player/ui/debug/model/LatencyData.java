/*
 * Holds a current and a target latency as boxed Long values, with equality, hashing and toString
 * built from both.
 */
package ru.yandex.video.player.ui.debug.model;

public final class LatencyData {
    public final Long currentLatency;
    public final Long targetLatency;

    public LatencyData(Long currentLatency, Long targetLatency) {
        this.currentLatency = currentLatency;
        this.targetLatency = targetLatency;
    }

    /**
     * Both fields are compared with Long.equals, so a null currentLatency or targetLatency in this
     * instance throws NullPointerException here and also in hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LatencyData)) {
            return false;
        } else {
            LatencyData data = (LatencyData)o;
            if (!this.currentLatency.equals(data.currentLatency)) {
                return false;
            } else {
                return this.targetLatency.equals(data.targetLatency);
            }
        }
    }

    /**
     * 31 * current hash + target hash; Long values 3 and 4 give 31 * 3 + 4 = 97.
     */
    public int hashCode() {
        int hash = this.currentLatency.hashCode();
        return hash * 31 + this.targetLatency.hashCode();
    }

    public String toString() {
        return "LatencyData(currentLatency=" + this.currentLatency + ", targetLatency=" + this.targetLatency + ")";
    }
}
