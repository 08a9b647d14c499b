/*
 * Stateless delegated action exposed as a shared INSTANCE for wrapping in Action$Delegated. Any
 * two objects of this class are equal, and the fixed hashCode agrees, so wrappers holding it
 * compare equal.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout implements SnackbarFeature$DelegatedAction {
    @NotNull
    public static final SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout INSTANCE = new SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$DelegatedAction$SnackbarClosedByTimeout)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1913340290;
    }

    @NotNull
    public final String toString() {
        return "SnackbarClosedByTimeout";
    }
}
