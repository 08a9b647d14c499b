/*
 * Action that wraps a DelegatedAction. equals and hashCode defer to the wrapped action, so two
 * Delegated wrappers around the same singleton action compare equal and share a hash.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import org.jetbrains.annotations.NotNull;

public final class SnackbarFeature$Action$Delegated extends SnackbarFeature$Action {

    @NotNull
    public final SnackbarFeature$DelegatedAction action;

    public SnackbarFeature$Action$Delegated(@NotNull SnackbarFeature$DelegatedAction action) {
        this.action = action;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarFeature$Action$Delegated)) {
            return false;
        }
        // The cast is reached only after the instanceof check, so it cannot fail.
        return this.action.equals(((SnackbarFeature$Action$Delegated) obj).action);
    }

    public final int hashCode() {
        return this.action.hashCode();
    }

    @NotNull
    public final String toString() {
        return "Delegated(action=" + this.action + ")";
    }
}
