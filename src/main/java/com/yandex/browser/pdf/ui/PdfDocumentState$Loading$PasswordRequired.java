/*
 * Loading state that waits for a password and holds an attempts count; two states are equal only
 * when their counts match, so each new count is a distinct value.
 */
package com.yandex.browser.pdf.ui;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class PdfDocumentState$Loading$PasswordRequired implements PdfDocumentState$Loading {
    /**
     * Not range-checked here, so any int, including zero or a negative number, is stored as given.
     */
    public final int attempts;

    public PdfDocumentState$Loading$PasswordRequired(int attempts) {
        this.attempts = attempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PdfDocumentState$Loading$PasswordRequired)) {
				return false;
			}
            return this.attempts == ((PdfDocumentState$Loading$PasswordRequired) obj).attempts;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.attempts);
    }

    @Override
	public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.attempts, "PasswordRequired(attempts=", ")");
    }
}
