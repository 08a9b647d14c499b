/*
 * Common contract for session records: a numeric stage plus a flag saying whether the record came
 * from the local cache.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationData$Session {

    int getStage();

    boolean isFromLocalCache();
}
