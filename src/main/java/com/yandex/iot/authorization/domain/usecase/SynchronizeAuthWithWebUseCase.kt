/*
 * Makes sure the web view shows the expected page. If it already does, it succeeds at once;
 * otherwise it fetches the auth URL, passes it to the consumer to load, and logs either outcome.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.web.state.UrlData
import kotlinx.coroutines.flow.StateFlow

class SynchronizeAuthWithWebUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val urlData: StateFlow<UrlData>,
    private val loadUrlConsumer: SuspendConsumer<String?>,
    private val getAuthUrlUseCase: GetAuthUrlUseCase,
    private val eventReporter: EventReporter,
) : ResultAwareUseCase<Nothing?, Unit>(dispatchers.default) {

    override suspend fun run(input: Nothing?): Result<Unit> {
        val webState = urlData.value
        if (webState.isOnExpectedPage) {
            return Result.success(Unit)
        }
        // A failure from getAuthUrlUseCase becomes this Result's failure. On success, map drops
        // the URL value so the caller gets Unit.
        return getAuthUrlUseCase.execute(Unit)
            .onFailure { eventReporter.i { "Failed to get authUrl: $it" } }
            .onSuccess { absoluteAuthUrl ->
                loadUrlConsumer.consume(absoluteAuthUrl.urlString)
                eventReporter.i { "Redirecting webview to authUrl $absoluteAuthUrl" }
            }
            .map { }
    }
}
