/*
 * Stateless delegated action exposed as a shared INSTANCE for wrapping in Action$Delegated. Any
 * two objects of this class are equal, and the constant hashCode keeps them hashing alike, so
 * wrappers around it compare equal.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$DelegatedAction$PositiveSnackbarClickedForFeedback implements SnackbarFeature$DelegatedAction {
    @NotNull
    public static final SnackbarFeature$DelegatedAction$PositiveSnackbarClickedForFeedback INSTANCE = new SnackbarFeature$DelegatedAction$PositiveSnackbarClickedForFeedback();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$DelegatedAction$PositiveSnackbarClickedForFeedback)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -647891044;
    }

    @NotNull
    public final String toString() {
        return "PositiveSnackbarClickedForFeedback";
    }
}
