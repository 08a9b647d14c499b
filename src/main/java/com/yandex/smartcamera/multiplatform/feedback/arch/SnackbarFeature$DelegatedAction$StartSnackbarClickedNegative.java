/*
 * Stateless delegated action exposed as a shared INSTANCE for wrapping in Action$Delegated. Any
 * two objects of this class are equal, and its constant hashCode keeps wrappers around it equal
 * and hashing alike.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$DelegatedAction$StartSnackbarClickedNegative implements SnackbarFeature$DelegatedAction {
    @NotNull
    public static final SnackbarFeature$DelegatedAction$StartSnackbarClickedNegative INSTANCE = new SnackbarFeature$DelegatedAction$StartSnackbarClickedNegative();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$DelegatedAction$StartSnackbarClickedNegative)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1504908212;
    }

    @NotNull
    public final String toString() {
        return "StartSnackbarClickedNegative";
    }
}
