/*
 * Mutable counters of items added, updated and moved, each starting at zero. Equality compares all
 * three counts, so two instances with the same counts are equal and hash alike.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class TwoWaySyncer$StatisticsImpl {
    /**
     * These public counts are not final, so changing one after the object is used as a hash key
     * breaks lookup, because hashCode reads all three.
     */
    public int added;
    public int moved;
    public int updated;

    public TwoWaySyncer$StatisticsImpl() {
        this.added = 0;
        this.updated = 0;
        this.moved = 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TwoWaySyncer$StatisticsImpl)) {
            return false;
        }
        TwoWaySyncer$StatisticsImpl twoWaySyncer$StatisticsImpl = (TwoWaySyncer$StatisticsImpl) obj;
        if (this.added != twoWaySyncer$StatisticsImpl.added) {
            return false;
        }
        if (this.updated != twoWaySyncer$StatisticsImpl.updated) {
            return false;
        }
        return this.moved == twoWaySyncer$StatisticsImpl.moved;
    }

    public final int hashCode() {
        // Mixes the same three counts that equals compares, which keeps hashing consistent with
        // equality.
        return Integer.hashCode(this.moved) + TLocalIoTSource$$ExternalSyntheticOutline0.m(this.updated, Integer.hashCode(this.added) * 31, 31);
    }

    public final String toString() {
        int i = this.added;
        int i2 = this.updated;
        // Builds text such as StatisticsImpl(added=2, updated=1, moved=0) for counts 2, 1 and 0.
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(this.moved, ")", ZoomStateImpl$$ExternalSyntheticOutline0.m(i, "StatisticsImpl(added=", ", updated=", ", moved=", i2));
    }
}
