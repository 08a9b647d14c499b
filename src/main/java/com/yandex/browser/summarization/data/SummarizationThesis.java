package com.yandex.browser.summarization.data;

/**
 * Marker interface with no methods; it adds no shared behaviour.
 */
public interface SummarizationThesis {
}
