/*
 * Two commands for showing or hiding the summarization entry.
 */
package com.yandex.browser.summarization.data;

public interface SummarizationIconController {
    void hideSummarization();

    void showSummarization();
}
