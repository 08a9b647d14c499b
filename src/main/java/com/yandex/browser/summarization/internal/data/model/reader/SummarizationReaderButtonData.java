/*
 * Immutable holder for the reader button's single integer state value.
 */
package com.yandex.browser.summarization.internal.data.model.reader;

public final class SummarizationReaderButtonData {
    public final int state;

    public SummarizationReaderButtonData(int state) {
        this.state = state;
    }
}
