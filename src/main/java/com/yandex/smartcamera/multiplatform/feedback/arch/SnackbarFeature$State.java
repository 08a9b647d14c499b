/*
 * Holds the current SnackbarType. equals can use == because each enum constant exists exactly
 * once, and the hash is the constant's own hashCode, so equal states always hash alike.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$State {

    @NotNull
    public final SnackbarType type;

    public SnackbarFeature$State(@NotNull SnackbarType type) {
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$State)) {
            return false;
        }
        if (this.type == ((SnackbarFeature$State) obj).type) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.type.hashCode();
    }

    @NotNull
    public final String toString() {
        return "State(type=" + this.type + ")";
    }
}
