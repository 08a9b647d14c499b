/*
 * An immutable state holding an int title and a boxed Integer subtitle, compared and hashed by
 * value over both fields.
 */
package com.yandex.payment.divkit.cvv_confirm;

public final class CvvConfirmState$Error extends CvvConfirmState {

    public final int errorTitle;

    public final Integer errorSubtitle;

    public CvvConfirmState$Error(int errorTitle, Integer errorSubtitle) {
        this.errorTitle = errorTitle;
        this.errorSubtitle = errorSubtitle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CvvConfirmState$Error)) {
            return false;
        }
        CvvConfirmState$Error error = (CvvConfirmState$Error) obj;
        // Titles compare as primitives with ==, while subtitles go through Integer.equals, so two
        // separately boxed but equal subtitles still match.
        return this.errorTitle == error.errorTitle && this.errorSubtitle.equals(error.errorSubtitle);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Follows the 31-multiplier scheme; with title 2 and subtitle 5 the hash is 2 * 31 + 5 =
        // 67, since Integer.hashCode returns the value itself.
        return this.errorSubtitle.hashCode() + (Integer.hashCode(this.errorTitle) * 31);
    }

    @Override
    public final String toString() {
        return "Error(errorTitle=" + this.errorTitle + ", errorSubtitle=" + this.errorSubtitle + ")";
    }
}
