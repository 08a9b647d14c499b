/*
 * Two-valued result, StartedPlaying or StoppedPlaying, carrying no extra data.
 */
package com.yandex.browser.summarization.ui.reader;

public enum SummarizationReaderController$ClickResult {
    StartedPlaying,
    StoppedPlaying
}
