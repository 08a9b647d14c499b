package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationCacheProvider {
    /**
     * The article implementation never returns null. With too little state it returns a shared
     * Empty instance.
     */
    SummarizationCacheData cachedData();
}
