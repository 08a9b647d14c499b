/*
 * Stateless action exposed as a shared INSTANCE. equals holds for any object of this class, and
 * the fixed hashCode keeps all of them hashing alike. toString matches the DelegatedAction of the
 * same name.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$Action$PositiveSnackbarClickedForFeedback extends SnackbarFeature$Action {
    @NotNull
    public static final SnackbarFeature$Action$PositiveSnackbarClickedForFeedback INSTANCE = new SnackbarFeature$Action$PositiveSnackbarClickedForFeedback();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$Action$PositiveSnackbarClickedForFeedback)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1057677665;
    }

    @NotNull
    public final String toString() {
        return "PositiveSnackbarClickedForFeedback";
    }
}
