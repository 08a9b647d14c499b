package com.yandex.browser.summarization.internal.data.model

interface SummarizationCacheProvider<T : SummarizationCacheData> {
    /**
     * The article implementation never returns null. With too little state it returns a shared
     * Empty instance.
     */
    fun cachedData(): T
}
