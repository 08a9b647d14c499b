/*
 * Empty marker type for the cache snapshot that cachedData returns.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationCacheData {
}
