/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.yandex.browser.summarization.ui.reader;

public interface SummarizationReaderController {}
