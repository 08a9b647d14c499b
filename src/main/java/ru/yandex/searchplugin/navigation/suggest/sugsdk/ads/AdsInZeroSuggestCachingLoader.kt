/*
 * Serves zero-suggest native ads by reusing cached raw ad responses before fetching new ones.
 * loadAd takes an unrequested cached entry, or else loads a raw ad and saves it to the cache. It
 * marks the entry in requestedAds, renders its payload through loadAdOnNetworkAvailable and
 * registers a callback with the dispatcher. When that ad is shown, the callback removes the entry
 * from requestedAds and the cache on the UI scope, so a shown ad is never handed out again.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.mobile.ads.nativeads.NativeAdInternal
import kotlinx.coroutines.launch

internal class AdsInZeroSuggestCachingLoader(
    private val adsInZeroSuggestCache: AdsInZeroSuggestCache,
    private val adsInZeroSuggestRawAdLoader: AdsInZeroSuggestRawAdLoader,
    private val adsInZeroSuggestNativeAdLoader: AdsInZeroSuggestNativeAdLoader,
    private val adsInZeroSuggestCallbackDispatcher: AdsInZeroSuggestCallbackDispatcher,
    uiScope: ActivityCoroutineScope
) : AdsInZeroSuggestLoader {
    private val uiScope: UiScope = uiScope
    /**
     * Holds entries that have been handed out but not yet shown; because it is a set, adding an
     * entry a second time has no effect.
     */
    private val requestedAds = mutableSetOf<AdsInZeroSuggestRawAd>()

    override suspend fun loadAd(): NativeAdInternal? {
        var cachedAd = getCachedAd()
        if (cachedAd == null) {
            cachedAd = adsInZeroSuggestRawAdLoader.loadAd()
            cachedAd?.let { adsInZeroSuggestCache.saveRawAd(it) }
        }
        // An entry taken from the cache is already in the set, so this line only changes anything
        // for a newly loaded raw ad.
        cachedAd?.let { requestedAds.add(it) }

        val ad = adsInZeroSuggestNativeAdLoader.loadAdOnNetworkAvailable(cachedAd?.rawAd)
        // The callback needs both objects: without a raw entry there is nothing to evict from the
        // cache, and without an ad there is nothing to match in onShown.
        if (cachedAd != null && ad != null) {
            adsInZeroSuggestCallbackDispatcher.callbacks.add(AdsCallback(ad, cachedAd))
        }
        return ad
    }

    // Takes the first cached ad that was not requested yet and is at most 22 hours old
    private suspend fun getCachedAd(): AdsInZeroSuggestRawAd? =
        adsInZeroSuggestCache.getCache()
            .firstOrNull {
                // The age limit is 22 × 60 × 60 × 1000 = 79,200,000 ms, and an entry exactly that
                // old still passes.
                !requestedAds.contains(it) &&
                        System.currentTimeMillis() - it.loadTimeMs <= 22L * 60L * 60L * 1000L
            }
            ?.also { requestedAds.add(it) }

    private inner class AdsCallback(
        private val ad: NativeAdInternal,
        private val cachedAd: AdsInZeroSuggestRawAd
    ) : AdsInZeroSuggestCallback {
        override fun onShown(ad: NativeAdInternal) {
            // Ignores shown events for ads other than the one this callback was created for.
            if (this.ad != ad) return
            uiScope.launch {
                requestedAds.remove(cachedAd)
                adsInZeroSuggestCache.removeCachedAd(cachedAd)
            }
        }
    }
}
