/*
 * PdfDocumentState that carries the Throwable behind a failure, with equality, hashing and text
 * form all based on that one field.
 */
package com.yandex.browser.pdf.ui;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class PdfDocumentState$Error implements PdfDocumentState {
    /**
     * Must be non-null, because equals and hashCode call methods on it without a check.
     */
    public final Throwable throwable;

    public PdfDocumentState$Error(Throwable th) {
        this.throwable = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality is delegated to the wrapped throwable's own equals, so two distinct
            // exception objects match only if their class says so.
            if (!(obj instanceof PdfDocumentState$Error) || !this.throwable.equals(((PdfDocumentState$Error) obj).throwable)) {
				return false;
			}
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithThrowable("Error(throwable=", ")", this.throwable);
    }
}
