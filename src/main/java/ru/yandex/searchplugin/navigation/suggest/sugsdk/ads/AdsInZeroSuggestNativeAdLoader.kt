/*
 * Turns the callback-based native ad loader into a suspend call. The call first waits for the
 * network, then sends one request and resumes with the loaded ad, or with null if loading fails.
 * The request uses the ad unit id from the feature config, can carry an icookie parameter, and can
 * carry a raw response given by the caller. The listener slot lives on the shared loader, so every
 * call replaces the listener set by the call before it.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdInternal
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoaderInternal
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.suggest.SsdkUserDataProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.yandex.searchplugin.navigation.neuro.SearchappSsdkUserDataProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkUserIdentityProviderImpl
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

internal class AdsInZeroSuggestNativeAdLoader(
    private val networkStateProvider: DefaultNetworkStateProvider,
    private val nativeAdLoader: NativeAdLoaderInternal,
    ssdkUserDataProvider: SearchappSsdkUserDataProvider
) : AdsInZeroSuggestLoader {
    private val ssdkUserDataProvider: SsdkUserDataProvider = ssdkUserDataProvider
    /**
     * Both config values are read once, when the object is built, so later config changes do not
     * reach this instance.
     */
    private val adUnitId =
        ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "ad_unit_id", "")
    private val shouldProvideICookie =
        ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "provide_i_cookie", false)

    /**
     * Sends the request without a ready raw response.
     */
    override suspend fun loadAd(): NativeAdInternal? = loadAdOnNetworkAvailable(null)

    suspend fun loadAdOnNetworkAvailable(rawAdToShow: String?) : NativeAdInternal? {
        // Suspends before the continuation exists, so the wait for the network comes before any ad
        // request.
        networkStateProvider.waitNetworkAvailability()
        return suspendCancellableCoroutine { continuation ->
            val listener = object : NativeAdLoadListener {
                override fun onAdLoaded(ad: NativeAd) {
                    // Depends on the SDK passing an ad of the internal subtype; if it passed any
                    // other type, this cast would throw inside the callback.
                    continuation.resume(ad as NativeAdInternal, /* onCancellation = */ null)
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // The error's details are dropped: the caller only sees null.
                    continuation.resume(null, /* onCancellation = */ null)
                }
            }
            nativeAdLoader.setNativeAdLoadListener(listener)

            val adRequestConfiguration = NativeAdRequestConfiguration.Builder(adUnitId).apply {
                setShouldLoadImagesAutomatically(true)
                if (shouldProvideICookie) {
                    // Casts the injected provider back to the concrete classes; any other
                    // implementation makes these casts throw.
                    val identityProvider =
                        ((ssdkUserDataProvider as SearchappSsdkUserDataProvider).userIdentityProvider as SsdkUserIdentityProviderImpl)
                    // Uses the live icookie first and falls back to the persisted "icookie"
                    // preference; if both are null, no parameters are set.
                    val icookie = identityProvider.currentICookie
                        ?: (identityProvider.appPreferencesManagerProvider.get() as AppPreferencesManagerImpl)
                            .mSharedPreferences.mSharedPreferences.getString(
                                "icookie",
                                null
                            )
                    if (icookie != null) {
                        setParameters(mapOf("icookie" to icookie))
                    }
                }

                // A null value sends a normal request, and a non-null value passes the raw
                // response taken from the cache.
                setReadyResponse(rawAdToShow)
            }.build()

            nativeAdLoader.loadAd(adRequestConfiguration)
            // Registered after the request is sent; on cancellation it clears the listener, so the
            // loader no longer holds this continuation.
            continuation.invokeOnCancellation { nativeAdLoader.setNativeAdLoadListener(null) }
        }
    }
}
