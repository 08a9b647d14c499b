/*
 * Singleton done status. equals accepts any instance of this class and hashCode returns a
 * constant, so the two stay consistent even if a second instance is created.
 */
package com.yandex.browser.summarization.internal.data.model.article;

public final class SummarizationStatus$Done implements SummarizationStatus {
    public static final SummarizationStatus$Done INSTANCE = new SummarizationStatus$Done();

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SummarizationStatus$Done)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 168089168;
    }

    public final String toString() {
        return "Done";
    }
}
