/*
 * Fetches a raw zero-suggest ad in two suspending steps. First it gets a native-ad bidder token
 * from the mobile ads SDK, adding an icookie when one is known. Then it posts that token with the
 * configured ad unit id to the configured caching URL. Both callback APIs are wrapped in
 * suspendCancellableCoroutine, and a null at either step makes loadAd return null.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import J.N
import android.app.Application
import android.net.Uri
import android.os.SystemClock
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.net.UrlLoaderFactoryImpl
import com.yandex.mobile.ads.common.AdType
import com.yandex.mobile.ads.common.BidderTokenLoadListener
import com.yandex.mobile.ads.common.BidderTokenLoader
import com.yandex.mobile.ads.common.BidderTokenRequestConfiguration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.yandex.searchplugin.navigation.neuro.SearchappSsdkUserDataProvider
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkUserIdentityProviderImpl
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.video.player.utils.TimberPlayerLogger
import kotlin.coroutines.resume

class AdsInZeroSuggestRawAdLoader(private val urlLoaderFactory: UrlLoaderFactoryImpl,
                                  logger: TimberPlayerLogger,
                                  private val networkStateProvider: DefaultNetworkStateProvider,
                                  private val application: Application,
                                  private val adsInZeroSuggestReporter: AdsInZeroSuggestReporter,
                                  private val ssdkUserDataProvider: SearchappSsdkUserDataProvider,
                                  private val dispatchers: ApplicationCoroutineDispatchersImpl) {

    /**
     * Read once at construction, so a config change after this instance is built does not reach
     * it.
     */
    private val adUnitId: String = ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "ad_unit_id", "")
    private val cachingAdsUrl: String = ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "caching_ads_url", "")

    /**
     * Returns null when the token is null or empty, or when the request yields no body; otherwise
     * returns a raw ad built from the response body.
     */
    suspend fun loadAd(): AdsInZeroSuggestRawAd? {
        // Suspends until the network is reported available, so no token request is started while
        // offline.
        networkStateProvider.waitNetworkAvailability()
        val bidderToken = suspendCancellableCoroutine<String?> { cont ->
            val configuration = BidderTokenRequestConfiguration.Builder(AdType.NATIVE)
            // The cast throws ClassCastException if the provider is another implementation.
            val userIdentityProvider = ssdkUserDataProvider.userIdentityProvider as SsdkUserIdentityProviderImpl
            // Prefers the in-memory icookie and falls back to the stored "icookie" preference; if
            // both are null, the token request goes out without parameters.
            val iCookie = userIdentityProvider.currentICookie
                ?: (userIdentityProvider.appPreferencesManagerProvider.get() as AppPreferencesManagerImpl)
                    .mSharedPreferences.mSharedPreferences.getString("icookie", null)
            iCookie?.let {
                configuration.setParameters(mapOf("icookie" to it))
            }
            val tokenCallback = object : BidderTokenLoadListener {
                override fun onBidderTokenLoaded(bidderToken: String) {
                    // An empty token is turned into null, so the caller treats it as a failure.
                    cont.resume(bidderToken.takeIf { token -> token.isNotEmpty() })
                }

                override fun onBidderTokenFailedToLoad(failureReason: String) {
                    cont.resume(null)
                }
            }
            BidderTokenLoader.loadBidderToken(application, configuration.build(), tokenCallback)
        }
        // The token is URI-encoded but the ad unit id is inserted as is; a null token returns
        // before any HTTP request is made.
        val bytesBody = bidderToken?.let { "ad_unit_id=$adUnitId&bidderToken=${Uri.encode(it)}".toByteArray() }
            ?: return null
        val response = suspendCancellableCoroutine<String?> { cont ->
            val loader = urlLoaderFactory.createSimpleUrlLoader(cachingAdsUrl,
                1,
                expectedSize = 0,
                headers = HashMap(),
                contentType = "text/plain",
                bytesBody = bytesBody,
                isStaging = false,
                isRootSecurity = false,
                isSpecialInternal = false,
                isPostForwardingAllowed = true,
                clidTemplate = null,
                callback = { body: String? -> cont.resume(body) })
            val bridge = loader.mSimpleUrlLoaderBridge
            N.MO1K72bF(bridge.mNativeURLLoaderWrapper, bridge, -1, false)
            // Cancelling the calling coroutine stops the loader.
            cont.invokeOnCancellation { loader.stop() }
        } ?: return null
        // The timestamp uses elapsedRealtime, which is monotonic and keeps counting during sleep.
        // The same response is passed to both body arguments.
        return withContext(dispatchers.background) {
            AdsInZeroSuggestRawAd(SystemClock.elapsedRealtime(), response, response)
        }
    }
}
