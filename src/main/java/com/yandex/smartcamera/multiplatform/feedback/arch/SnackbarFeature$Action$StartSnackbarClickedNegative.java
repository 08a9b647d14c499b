/*
 * Stateless action exposed as a shared INSTANCE. Any object of this class equals any other, and
 * the constant hashCode agrees with that. toString matches the same-named DelegatedAction.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$Action$StartSnackbarClickedNegative extends SnackbarFeature$Action {
    @NotNull
    public static final SnackbarFeature$Action$StartSnackbarClickedNegative INSTANCE = new SnackbarFeature$Action$StartSnackbarClickedNegative();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$Action$StartSnackbarClickedNegative)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1761497487;
    }

    @NotNull
    public final String toString() {
        return "StartSnackbarClickedNegative";
    }
}
