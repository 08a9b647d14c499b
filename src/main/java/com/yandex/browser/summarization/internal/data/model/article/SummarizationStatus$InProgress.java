/*
 * Singleton status that the model uses as its initial state. As with Done, any instance equals any
 * other and all instances share one constant hash code.
 */
package com.yandex.browser.summarization.internal.data.model.article;

public final class SummarizationStatus$InProgress implements SummarizationStatus {
    public static final SummarizationStatus$InProgress INSTANCE = new SummarizationStatus$InProgress();

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SummarizationStatus$InProgress)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -331211072;
    }

    public final String toString() {
        return "InProgress";
    }
}
