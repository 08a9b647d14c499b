/*
 * View-side holder of a SnackbarType. Equality uses == because each enum constant is a single
 * instance, and hashCode reuses the constant's hash, so equal view states always hash alike.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarViewState {

    @NotNull
    public final SnackbarType type;

    public SnackbarViewState(@NotNull SnackbarType type) {
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarViewState)) {
            return false;
        }
        if (this.type == ((SnackbarViewState) obj).type) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    @NotNull
    public final String toString() {
        return "SnackbarViewState(type=" + this.type + ")";
    }
}
