/*
 * Loads native ads from the mobile ads SDK, either one ad or a batch, and turns the SDK's
 * callback-based loaders into suspending calls that return a Result. Both load methods run on the
 * main thread and first make sure SDK initialization has succeeded, waiting for it if needed. Each
 * then creates a new loader, attaches a listener that resumes the coroutine, and starts a request
 * built by buildAdRequestConfiguration. Cancelling the calling coroutine cancels that loader and
 * detaches its listener.
 */
package com.yandex.browser.ads

import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class NativeAdsLoader(
    activity: YandexBrowserMainActivity,
    private val mobileAdsInitializer: MobileAdsInitializer,
) {
    private val activity: AppCompatActivity = activity

    suspend fun loadNativeAd(adUnitId: String, readyResponse: String?): Result<NativeAd> =
        withContext(Dispatchers.Main) {
            val initializationState = mobileAdsInitializer.initializationState
            // Loading goes ahead at once only when initialization is Completed with a Success
            // result. In any other state the call suspends on waitCompletion and returns its
            // exception if it reports Failure; any other result falls through to loading.
            if (!(initializationState is `MobileAdsInitializer$InitializationState$Completed`
                        && initializationState.result is `MobileAdsInitializer$InitializationResult$Success`)
            ) {
                val result =
                    withContext(Dispatchers.Main) { mobileAdsInitializer.waitCompletion() }
                if (result is `MobileAdsInitializer$InitializationResult$Failure`) {
                    return@withContext Result.failure(result.exception)
                }
            }
            return@withContext suspendCancellableCoroutine { cont ->
                val listener = NativeAdRequestListener(cont)
                // A new loader per call gives each request its own listener and cancellation, so
                // concurrent calls do not share loader state.
                val newLoader = NativeAdLoader(activity)
                newLoader.setNativeAdLoadListener(listener)

                val adRequestConfiguration = buildAdRequestConfiguration(adUnitId)
                // The ready response is optional and is set only when non-null.
                readyResponse?.let { adRequestConfiguration.setReadyResponse(it) }
                newLoader.loadAd(adRequestConfiguration.build())

                // Clearing the listener after cancelling keeps a late SDK callback from reaching
                // the continuation of a cancelled coroutine.
                cont.invokeOnCancellation {
                    newLoader.cancelLoading()
                    newLoader.setNativeAdLoadListener(null)
                }
            }
        }

    suspend fun loadNativeAds(adUnitId: String, adsCount: Int): Result<MutableList<NativeAd>> =
        withContext(Dispatchers.Main) {
            val initializationState = mobileAdsInitializer.initializationState
            if (!(initializationState is `MobileAdsInitializer$InitializationState$Completed`
                        && initializationState.result is `MobileAdsInitializer$InitializationResult$Success`)
            ) {
                val result =
                    withContext(Dispatchers.Main) { mobileAdsInitializer.waitCompletion() }
                if (result is `MobileAdsInitializer$InitializationResult$Failure`) {
                    return@withContext Result.failure(result.exception)
                }
            }
            return@withContext suspendCancellableCoroutine { cont ->
                val listener = NativeAdsRequestListener(cont)
                val newLoader = NativeBulkAdLoader(activity)
                newLoader.setNativeBulkAdLoadListener(listener)

                // adsCount goes straight to the SDK, and the listener passes on whatever list the
                // SDK returns.
                newLoader.loadAds(buildAdRequestConfiguration(adUnitId).build(), adsCount)
                cont.invokeOnCancellation {
                    newLoader.cancelLoading()
                    newLoader.setNativeBulkAdLoadListener(null)
                }
            }
        }

    // Extra request parameters come from the config as "key:value" pairs separated by commas.
    private fun buildAdRequestConfiguration(adUnitId: String): NativeAdRequestConfiguration.Builder {
        val adRequestConfiguration =
            NativeAdRequestConfiguration.Builder(adUnitId)
        // Entries that do not split into exactly two parts are dropped, and a repeated key keeps
        // its last value. For example, "a:1,b:2,c,d:e:f" gives {a=1, b=2}, and the empty default
        // gives an empty map.
        adRequestConfiguration.setParameters(
            ConfigCore.getParam(Features.MOBILE_ADS_SDK, "ad_request_configuration_parameters", "")
                .split(",")
                .mapNotNull {
                    val entry = it.split(":")
                    if (entry.size == 2) {
                        entry.first() to entry.last()
                    } else {
                        null
                    }
                }.toMap()
        )
        adRequestConfiguration.setShouldLoadImagesAutomatically(true)
        return adRequestConfiguration
    }
}
