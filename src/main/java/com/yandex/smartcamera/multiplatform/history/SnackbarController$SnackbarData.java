/*
 * Immutable value describing one snackbar: an int text and an int style. Equality covers both
 * fields, which lets SnackbarController's distinct flow skip a repeat of the same text and style.
 */
package com.yandex.smartcamera.multiplatform.history;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class SnackbarController$SnackbarData {
    public final int text;
    // 1 = SUCCESS, 2 = ERROR
    public final int style;

    public SnackbarController$SnackbarData(final int text, final int style) {
        this.text = text;
        this.style = style;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SnackbarController$SnackbarData) {
                final SnackbarController$SnackbarData snackbarData = (SnackbarController$SnackbarData)other;
                // Two instances with the same text and style are equal even when they are
                // different objects.
                if (this.text == snackbarData.text && this.style == snackbarData.style) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so equal instances give equal hashes, as equals requires.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.style) + Integer.hashCode(this.text) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder m = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.text, "SnackbarData(text=", ", style=");
        final int style = this.style;
        // Styles other than 1 and 2 print as "null". For example, style 2 prints as ERROR and
        // style 3 as null.
        return m.append((style != 1) ? ((style != 2) ? "null" : "ERROR") : "SUCCESS").append(')').toString();
    }
}
