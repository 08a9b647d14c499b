package com.yandex.div.lottie

/** Hears the failures of lottie animations in div cards. */
fun interface DivLottieLogger {
    fun fail(throwable: Throwable)
}

/** Gives animations bundled with the app for urls of cards: a raw resource or an asset file. */
interface DivLottieRawResProvider {
    fun provideRes(url: String): Int?

    fun provideAssetFile(url: String): String?
}

/** Keeps the json of animations loaded by url. */
interface DivLottieNetworkCache {
    /** Loads the animation at [url] into the cache. */
    fun cacheComposition(url: String)

    /** The cached json of the animation at [url], or null. */
    fun loadCached(url: String): String?

    companion object {
        /** Caches nothing. */
        @JvmField
        val STUB: DivLottieNetworkCache = object : DivLottieNetworkCache {
            override fun cacheComposition(url: String) = Unit
            override fun loadCached(url: String): String? = null
        }
    }
}
