/*
 * Failure state of page content extraction; it wraps the exception and compares by it.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

public final class PageContentExtractState$Error extends PageContentExtractState {
    public final Exception error;

    /**
     * The error must be non-null, because equals and hashCode dereference it.
     */
    public PageContentExtractState$Error(Exception error) {
        this.error = error;
    }

    /**
     * Equality defers to the wrapped exception. A plain Exception inherits Object.equals, so two
     * Error states then match only when they hold the same instance.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof PageContentExtractState$Error) {
                PageContentExtractState$Error other = (PageContentExtractState$Error)obj;
                if (this.error.equals(other.error)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
