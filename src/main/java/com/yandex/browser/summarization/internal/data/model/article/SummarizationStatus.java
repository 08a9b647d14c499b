/*
 * Implemented by the InProgress, Done and Abort status classes.
 */
package com.yandex.browser.summarization.internal.data.model.article;

public interface SummarizationStatus {
    
    }
