/*
 * Stateless action exposed as a shared INSTANCE. Any two objects of this class are equal, and the
 * constant hash keeps that consistent. toString matches the same-named DelegatedAction.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$Action$SnackbarDismissed extends SnackbarFeature$Action {
    @NotNull
    public static final SnackbarFeature$Action$SnackbarDismissed INSTANCE = new SnackbarFeature$Action$SnackbarDismissed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$Action$SnackbarDismissed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -33567030;
    }

    @NotNull
    public final String toString() {
        return "SnackbarDismissed";
    }
}
