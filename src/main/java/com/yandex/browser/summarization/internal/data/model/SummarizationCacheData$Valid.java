/*
 * Marker subtype of the cache data type; it adds no members.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationCacheData$Valid extends SummarizationCacheData {
}
