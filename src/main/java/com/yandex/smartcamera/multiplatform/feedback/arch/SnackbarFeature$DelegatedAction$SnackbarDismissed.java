/*
 * Stateless delegated action exposed as a shared INSTANCE for Action$Delegated. Equality holds for
 * any object of this class, and the constant hash agrees, so wrappers holding it match.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$DelegatedAction$SnackbarDismissed implements SnackbarFeature$DelegatedAction {
    @NotNull
    public static final SnackbarFeature$DelegatedAction$SnackbarDismissed INSTANCE = new SnackbarFeature$DelegatedAction$SnackbarDismissed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$DelegatedAction$SnackbarDismissed)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 119965741;
    }

    @NotNull
    public final String toString() {
        return "SnackbarDismissed";
    }
}
