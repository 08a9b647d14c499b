package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.smartcamera.promo.impl.OnStartCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The raw ads cache kept in [prefs] under "cached_ads"; the list is loaded once on [dispatchers]' io.
 */
class AdsInZeroSuggestCache(
    @JvmField val prefs: AdsInZeroSuggestPrefs,
    @JvmField val dispatchers: CoroutineDispatchers
) {
    @JvmField
    val mutex = Mutex()

    @JvmField
    var cache: List<AdsInZeroSuggestRawAd>? = null

    /**
     * The mutex makes concurrent callers wait for one load. After that the cached list is
     * returned, including an empty one, so the cache is never reloaded.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCache(): List<AdsInZeroSuggestRawAd> {
        mutex.withLock {
            val cache = this.cache
            if (cache != null) {
                return cache
            }
            val result = withContext(
                dispatchers.io,
                OnStartCoroutine(this, 28) as suspend CoroutineScope.() -> List<AdsInZeroSuggestRawAd>
            )
            this.cache = result
            return result
        }
    }

    /**
     * List `-` removes only the first equal ad, while the set drops the prefString entirely.
     */
    suspend fun removeCachedAd(ad: AdsInZeroSuggestRawAd) {
        val result = getCache()
        val list = result - ad
        val stringSet: Set<String> = prefs.prefs.getStringSet("cached_ads", emptySet())
        val set = stringSet - ad.prefString
        val editor = prefs.prefs.edit()
        editor.putStringSet("cached_ads", set)
        // apply() writes asynchronously; the in-memory cache is updated right after, without
        // waiting for it.
        editor.apply()
        cache = list
    }

    /**
     * The cache is loaded before the prefs are edited. The list keeps duplicates and order, but
     * the prefs set does not. Two equal prefStrings are stored once.
     */
    suspend fun saveRawAd(ad: AdsInZeroSuggestRawAd) {
        val result = getCache()
        val list = result + ad
        val stringSet: Set<String> = prefs.prefs.getStringSet("cached_ads", emptySet())
        val set = stringSet + ad.prefString
        val editor = prefs.prefs.edit()
        editor.putStringSet("cached_ads", set)
        editor.apply()
        cache = list
    }
}
