/*
 * Builds a DivPro instance from shared app parameters and turns its callback-based data request
 * into a suspend call. createDivPro passes the fullscreen presenter as the screen presenting
 * delegate and passes the action handler into the activity scope, so DivPro screens are shown
 * through that presenter. requestData hands DivPro a DivProHelperRequestDataCallback bound to the
 * suspended coroutine and returns whatever that callback resumes it with.
 */
package com.yandex.smartcamera.divpro.wrapper

import androidx.lifecycle.LifecycleOwner
import com.yandex.div.core.Div2Logger
import com.yandex.div.lottie.DivLottieNetworkCache
import com.yandex.divpro.ActivityScopeParams
import com.yandex.divpro.DivPro
import com.yandex.divpro.DivProColorTheme
import com.yandex.divpro.DivProParams
import com.yandex.divpro.HttpClientSettings
import com.yandex.divpro.lottie.DivProLottieImpl
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProActionHandler
import kotlinx.coroutines.suspendCancellableCoroutine

internal object DivProHelper {

    /**
     * Nothing is cached here: each call builds a separate DivPro and calls
     * okHttpClientBuilderProvider once for it.
     */
    fun createDivPro(
        commonParams: DivProCommonParams,
        serviceBaseUrl: String,
        adRequestParams: Array<String>,
        divLogger: Div2Logger,
        actionHandler: SmartCameraDivProActionHandler,
        activityLifecycleOwner: LifecycleOwner,
        presenter: DivProFullscreenPresenter,
    ): DivPro {
        return DivPro(
            activity = commonParams.activity,
            scope = ActivityScopeParams(
                theme = if (commonParams.themeProvider.isDarkTheme()) {
                    // The theme is chosen once from isDarkTheme when the DivPro is built; this
                    // code does not consult it again.
                    DivProColorTheme.DARK
                } else {
                    DivProColorTheme.LIGHT
                },
                actionHandler = actionHandler,
                screenPresentingDelegate = presenter
            ),
            params = DivProParams(
                serviceBaseUrl = serviceBaseUrl,
                adRequestParams = adRequestParams,
                logger = divLogger,
                testEnvironment = commonParams.testingEnvEnabled,
                httpClientBuilder = commonParams.okHttpClientBuilderProvider(),
                httpClientSettings = HttpClientSettings(
                    enableBrotliInterceptor = commonParams.enableBrotliInterceptor,
                ),
            ),
            divProLottie = DivProLottieImpl().apply {
                lottieCache = DivLottieNetworkCache.STUB
            },
            lifecycleOwner = activityLifecycleOwner,
        )
    }

    /**
     * The coroutine is typed Any? because the shared callback resumes with values of different
     * types; the suppression covers the unchecked cast back to Result<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestData(divPro: DivPro): Result<Unit> = suspendCancellableCoroutine<Any?> { continuation ->
        divPro.requestData(DivProHelperRequestDataCallback(continuation))

        // After cancellation the callback's isActive checks make any later DivPro result be
        // dropped instead of resumed.
        continuation.invokeOnCancellation {
            continuation.cancel()
        }
    } as Result<Unit>
}
