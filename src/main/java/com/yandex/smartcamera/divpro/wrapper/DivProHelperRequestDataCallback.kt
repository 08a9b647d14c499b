/*
 * Bridges several callback interfaces onto one CancellableContinuation, so a single object can
 * serve ad loading, sign-in, completion or DivPro data requests. Success and failure from the ad
 * and DivPro callbacks are resumed as Result values, while completion and sign-in resume with
 * Unit. Each resume is guarded by the continuation still being active, because a continuation can
 * be resumed only once and is inactive after cancellation.
 */
package com.yandex.smartcamera.divpro.wrapper

import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.session.api.CompleteCallback
import com.yandex.divpro.DivProRequestDataCallback
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import flex.utils.android.toException
import kotlinx.coroutines.CancellableContinuation
import com.evraro.cookies.coroutines.Continuations
import yads.AnalyticsEvent2
import kotlin.coroutines.resume

/**
 * Resumes [continuation] with [Result] values, so failures are returned to the caller instead of being thrown.
 */
internal class DivProHelperRequestDataCallback(
    private val continuation: CancellableContinuation<Any?>,
) : NativeAdLoadListener,
    PortalWebSignInController.SignRequestCallback,
    CompleteCallback,
    DivProRequestDataCallback {
    /**
     * toException turns the ad error into a Throwable so it can be wrapped by Result.failure.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        if (continuation.isActive) {
            continuation.resume(Result.failure<NativeAd>(error.toException()))
        }
    }

    /**
     * The loaded ad is carried inside the Result to whoever awaits the continuation.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        if (continuation.isActive) {
            continuation.resume(Result.success(nativeAd))
        }
    }

    /**
     * This is the shape that DivProHelper.requestData casts to Result<Unit> on success.
     */
    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resume(Result.success(Unit))
        }
    }

    override fun onFail(event: AnalyticsEvent2) {
        if (continuation.isActive) {
            // The failure message comes from event.value.
            continuation.resume(Result.failure<Unit>(RuntimeException(event.value)))
        }
    }

    /**
     * Completion carries no outcome, so Unit is passed rather than a Result.
     */
    override fun onComplete() {
        Continuations.resumeIfActive(continuation, Unit)
    }

    /**
     * authState is not read; only the fact that signing finished resumes the waiter.
     */
    override fun onSignRequestFinished(authState: PortalWebSignInController.SignRequestCallback.Data) {
        Continuations.resumeIfActive(continuation, Unit)
    }
}
