/*
 * Immutable pair of long bounds, start and end, with equality and hashing over both fields; the
 * constructor accepts any order of the two values.
 */
package com.yandex.smartcamera.multiplatform.history.repository;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class Window {
    public final long end;
    public final long start;

    public Window(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Window)) {
            return false;
        }
        Window window = (Window) obj;
        return this.start == window.start && this.end == window.end;
    }

    @Override
    public final int hashCode() {
        // For start=1, end=2 the hash is 2 + 1*31 = 33, while the swapped window start=2, end=1
        // gives 1 + 62 = 63, so order matters.
        return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Key$$ExternalSyntheticOutline0.m(this.start, "Window(start=", ", end=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(this.end, ")", builder);
    }
}
