/*
 * Status carrying an error message. equals and hashCode both use only errorMessage, so two aborts
 * with the same text are equal and hash alike.
 */
package com.yandex.browser.summarization.internal.data.model.article;

public final class SummarizationStatus$Abort implements SummarizationStatus {
    public final String errorMessage;

    public SummarizationStatus$Abort(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof SummarizationStatus$Abort && errorMessage.equals(((SummarizationStatus$Abort) o).errorMessage);
    }

    public final int hashCode() {
        return errorMessage.hashCode();
    }

    public final String toString() {
        return "Abort(errorMessage=" + errorMessage + ")";
    }
}
