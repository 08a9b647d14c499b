/*
 * Hands out the native ad for the zero suggest and decides when to move on to a fresh one. get()
 * takes the preloader's next ad, or falls back to the last loaded ad, and pins it in adToShow so
 * that repeated calls return the same ad. Show, click and close callbacks from the dispatcher
 * record a pending refresh for the pinned ad. The visibility observer applies that refresh when
 * the suggest is hidden, by clearing adToShow.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.utils.SystemClock
import com.yandex.mobile.ads.nativeads.NativeAdInternal
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import java.util.concurrent.TimeUnit

class AdsInZeroSuggestProvider(
    private val adsPreloader: AdsInZeroSuggestPreloader,
    private val adsInZeroSuggestPrefs: AdsInZeroSuggestPrefs,
    private val clock: SystemClock,
    activity: YandexBrowserMainActivity,
    data: SuggestVisibilityLiveData,
    dispatcher: AdsInZeroSuggestCallbackDispatcher,
) {

    private val singleAdPerSession: Boolean =
        ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "single_ad_per_session", false)
    /**
     * Config minutes become milliseconds, so 5 gives 300000. A value of zero or less turns off
     * saving the last show time in onShown.
     */
    private val adShowIntervalInMs: Long = TimeUnit.MINUTES.toMillis(
        ConfigCore.getLongParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "ad_show_interval_in_minutes")
    )

    private var pendingRefreshType: RefreshType? = null
    private var lastLoadedAd: NativeAdWrapper? = null
    /**
     * The fast path of get() reads this without the lock, which is why it is volatile.
     */
    @Volatile
    private var adToShow: NativeAdWrapper? = null

    init {
        dispatcher.callbacks.add(AdsInZeroSuggestCallbackImpl())
        data.observe(activity) { isVisible ->
            // Apply a scheduled refresh once the suggest is hidden, so the next get() picks another ad.
            if (isVisible == false && pendingRefreshType != null) {
                pendingRefreshType = null
                adToShow = null
            }
        }
    }

    fun get(): NativeAdWrapper? {
        adToShow?.let { return it }
        // Double-checked: a caller that waited for the lock returns the ad the first caller
        // pinned, instead of taking another one from the preloader.
        synchronized(this) {
            adToShow?.let { return it }
            adsPreloader.warmUpIfNeeded()
            var loadedAd = adsPreloader.nextAd
            if (loadedAd != null) {
                adsPreloader.nextAd = null
                // Taking the prepared ad starts loading the next one, unless the preloader is set
                // to one ad per session.
                if (!adsPreloader.singleAdPerSession) {
                    adsPreloader.uiScope.launch { adsPreloader.loadNextAd() }
                }
            }
            // No prepared ad, but one was loaded before: reuse it and schedule a refresh.
            if (loadedAd == null && lastLoadedAd != null) {
                pendingRefreshType = RefreshType.ON_SHOWN
            }
            if (loadedAd == null) {
                loadedAd = lastLoadedAd
            }
            if (loadedAd != null) {
                lastLoadedAd = loadedAd
                adToShow = loadedAd
            }

            // This equals loadedAd here, and is null only when no ad has ever been loaded.
            return lastLoadedAd
        }
    }

    /**
     * Declaration order matters, because maxOf in scheduleRefresh ranks ON_GESTURE above ON_SHOWN.
     */
    enum class RefreshType {
        ON_SHOWN,
        ON_GESTURE,
    }

    inner class AdsInZeroSuggestCallbackImpl : AdsInZeroSuggestCallback {

        override fun onShown(nativeAd: NativeAdInternal) {
            if (adShowIntervalInMs > 0) {
                adsInZeroSuggestPrefs.appPreferencesManager.mSharedPreferences.edit()
                    .putLong("ads_in_zero_suggest_last_show_time", clock.currentTimeMillis())
                    .apply()
            }
            scheduleRefresh(nativeAd, RefreshType.ON_SHOWN)
        }

        override fun onClicked(nativeAd: NativeAdInternal) {
            scheduleRefresh(nativeAd, RefreshType.ON_GESTURE)
        }

        override fun onClosed(nativeAd: NativeAdInternal) {
            scheduleRefresh(nativeAd, RefreshType.ON_GESTURE)
        }

        fun scheduleRefresh(nativeAd: NativeAdInternal, type: RefreshType) {
            // Callbacks for any ad other than the pinned one are ignored.
            if (adToShow?.ad != nativeAd) {
                return
            }
            // Keeps the stronger type: a pending ON_SHOWN followed by a click gives ON_GESTURE,
            // and a later show leaves it at ON_GESTURE.
            pendingRefreshType = pendingRefreshType?.let { maxOf(type, it) } ?: type
        }
    }
}
