/*
 * Stateless action exposed as a shared INSTANCE. Any object of this class equals any other, and
 * the constant hashCode agrees with that. The toString text has no DelegatedAction counterpart
 * here.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$Action$StartSnackbarClickedPositive extends SnackbarFeature$Action {
    @NotNull
    public static final SnackbarFeature$Action$StartSnackbarClickedPositive INSTANCE = new SnackbarFeature$Action$StartSnackbarClickedPositive();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$Action$StartSnackbarClickedPositive)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1588191059;
    }

    @NotNull
    public final String toString() {
        return "StartSnackbarClickedPositive";
    }
}
