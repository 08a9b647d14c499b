/*
 * Bridges the SDK's load callbacks to the continuations that NativeAdsLoader suspends on, with one
 * listener for a single ad and one for a bulk load. Each callback resumes its continuation once,
 * with either the loaded ads or a failure.
 */
package com.yandex.browser.ads

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class NativeAdRequestListener(
    private val cont: Continuation<Result<NativeAd>>,
) :
    NativeAdLoadListener {
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // Only the error's description is kept, wrapped in a plain Exception for Result.failure.
        cont.resume(Result.failure(Exception(adRequestError.description)))
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        cont.resume(Result.success(nativeAd))
    }
}

internal class NativeAdsRequestListener(
    private val cont: Continuation<Result<MutableList<NativeAd>>>,
) :
    NativeBulkAdLoadListener {
    override fun onAdsFailedToLoad(adRequestError: AdRequestError) {
        cont.resume(Result.failure(Exception(adRequestError.description)))
    }

    /**
     * The SDK's list is passed on without copying or filtering.
     */
    override fun onAdsLoaded(nativeAd: MutableList<NativeAd>) {
        cont.resume(Result.success(nativeAd))
    }
}
