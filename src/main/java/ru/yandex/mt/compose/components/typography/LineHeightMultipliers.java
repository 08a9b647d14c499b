/*
 * A value type with no fields whose equals and hashCode depend only on the fixed multipliers 1.6,
 * 1.5, 1.4, 1.2 and 1.0, so every instance equals every other.
 */
package ru.yandex.mt.compose.components.typography;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class LineHeightMultipliers {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LineHeightMultipliers) {
            // Each Float.compare compares a literal with itself, so any LineHeightMultipliers
            // argument reaches true.
            if (Float.compare(1.6f, 1.6f) == 0 && Float.compare(1.5f, 1.5f) == 0 && Float.compare(1.4f, 1.4f) == 0 && Float.compare(1.2f, 1.2f) == 0 && Float.compare(1.0f, 1.0f) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built only from literals, so every instance has the same hash, which is consistent with
        // equals.
        return Float.hashCode(1.0f) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Float.hashCode(1.6f) * 31, 1.5f, 31), 1.4f, 31), 1.2f, 31);
    }
}
