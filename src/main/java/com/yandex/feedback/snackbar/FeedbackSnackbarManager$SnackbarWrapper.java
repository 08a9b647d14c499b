/*
 * Pairs a snackbar with a flag marking it global, with value equality and hashing over both
 * fields.
 */
package com.yandex.feedback.snackbar;

import ru.yandex.searchplugin.snackbar.YandexSnackbar;

public final class FeedbackSnackbarManager$SnackbarWrapper {

    public final boolean isGlobal;
    public final YandexSnackbar snackbar;

    public FeedbackSnackbarManager$SnackbarWrapper(final YandexSnackbar snackbar, final boolean isGlobal) {
        this.snackbar = snackbar;
        this.isGlobal = isGlobal;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if ((other instanceof FeedbackSnackbarManager$SnackbarWrapper)) {
                final FeedbackSnackbarManager$SnackbarWrapper that = (FeedbackSnackbarManager$SnackbarWrapper) other;
                // Equal only when the snackbars are equal by the snackbar's own equals and the
                // isGlobal flags also match. The same snackbar with a different flag makes the
                // wrappers unequal.
                if (this.snackbar.equals(that.snackbar)) {
                    if (this.isGlobal == that.isGlobal) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * snackbar hash + Boolean hash of isGlobal, which keeps it consistent with
        // equals because both use the same two fields.
        return Boolean.hashCode(this.isGlobal) + ((this.snackbar.hashCode() * 31));
    }

    @Override
    public final String toString() {
        return "SnackbarWrapper(snackbar=" + this.snackbar + ", isGlobal=" + this.isGlobal + ")";
    }
}
