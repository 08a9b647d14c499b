/*
 * Builds the authorization URL used to show an auth code for an account, running on the io
 * dispatcher. run asks UrlRestorer for a get-code URL, passes it with the uid and current UI
 * language to GetAuthorizationUrlUseCase, and strips a query parameter from the returned URL.
 * Retrying wraps a base use case of the same types for RetryingUseCase.
 */
package com.yandex.passport.internal.usecase.ui

import android.net.Uri
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.domain.RetryingUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.time.Duration

internal class ShowAuthCodeUseCase @Inject internal constructor(
    dispatchers: CoroutineDispatchers,
    private val urlRestorer: UrlRestorer,
    private val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    private val uiLanguageProvider: UiLanguageProvider,
) : ResultAwareUseCase<ShowAuthCodeUseCase.Params, CommonUrl>(
    backgroundDispatcher = dispatchers.io
) {

    data class Params(
        val url: String,
        val uid: Uid,
    )

    override suspend fun run(
        params: Params
    ): Result<CommonUrl> = try {
        /**
         * The uid's raw value and the caller's URL, round-tripped through Uri, go to UrlRestorer,
         * and only the string form of its result is used below.
         */
        val getCodeUrl = urlRestorer.restoreGetCodeUrl(params.uid.value, Uri.parse(params.url).toString())

        /**
         * A failed Result from the inner use case passes through map untouched; an exception
         * thrown inside the map lambda is not captured by map and lands in the catch blocks below.
         */
        getAuthorizationUrlUseCase.execute(
            GetAuthorizationUrlUseCase.Params(
                params.uid,
                uiLanguageProvider.getUiLanguage(),
                getCodeUrl.toString(),
                null,
                null,
            )
        ).map {
            CommonUrl.removeQueryParameter(url = it.urlString)
        }
    } catch (e: TimeoutCancellationException) {
        // A timeout is reported as a failure, any other cancellation is propagated
        Result.failure(e)
    } catch (e: CancellationException) {
        // TimeoutCancellationException is a subclass of this type, so its catch must stay first or
        // timeouts would be rethrown instead of reported.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Wraps the injected base use case, with retry attempts, strategy and initial delay all set to
     * zero.
     */
    class Retrying @Inject constructor(
        dispatcher: CoroutineDispatcher,
        rauc: ResultAwareUseCase<ShowAuthCodeUseCase.Params, CommonUrl>,
    ) : RetryingUseCase<ShowAuthCodeUseCase.Params, CommonUrl>(
        backgroundDispatcher = dispatcher,
        baseRauc = rauc
    ) {

        override var retryAttempts: Int = 0
        override var retryStrategy: Int = 0
        override var initialRetryDelay: Duration = Duration.ZERO
    }
}
