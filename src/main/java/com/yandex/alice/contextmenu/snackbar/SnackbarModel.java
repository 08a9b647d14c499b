/*
 * Value object pairing snackbar content with a duration; equality, the hash and the string form
 * are all built from both fields.
 */
package com.yandex.alice.contextmenu.snackbar;

public final class SnackbarModel {
    public final SnackbarContent snackbarContent;
    public final int duration;

    public SnackbarModel(final SnackbarContent snackbarContent, final int duration) {
        this.snackbarContent = snackbarContent;
        this.duration = duration;
    }

    public String toString() {
        return "SnackbarModel(snackbarContent=" + this.snackbarContent + ", duration=" + this.duration + ')';
    }

    public int hashCode() {
        // Example: a content hash of 2 and a duration of 3000 give 2 * 31 + 3000 = 3062.
        return Integer.hashCode(this.duration) + this.snackbarContent.hashCode() * 31;
    }

    public boolean equals(final Object other) {
        // The same reference returns true before any field is compared.
        if (this != other) {
            if (other instanceof SnackbarModel) {
                final SnackbarModel model = (SnackbarModel) other;

                // The content is compared by its own equals, which for the shared DeleteChat
                // instances means identity.
                return this.snackbarContent.equals(model.snackbarContent) && this.duration == model.duration;
            }

            return false;
        }

        return true;
    }
}
