/*
 * On start, sends a startup authorization request through the facade and reports any failure to
 * the event reporter. A Method exception with error type 3 also triggers a token-expired page
 * event, an external logout request and a Refresh action pushed to the web view consumer. Every
 * step runs in order inside the suspending start call.
 */
package com.yandex.iot.authorization.services.sdk

import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.interfaces.auth.AuthorizationException
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.web.domain.WebViewPageStarted
import com.yandex.iot.web.state.WebAction
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.report.domain.`Event$ErrorReport`

internal class AuthorizationStartService(
    private val authorizationFacade: AuthorizationFacade,
    private val refreshConsumer: SuspendConsumer<WebAction>,
    private val eventReporter: EventReporter,
) : AsyncService {

    override val name: String
        get() = "AuthorizationStartService"

    override suspend fun start(params: ServiceParams) {
        val it = authorizationFacade.processAuthorizationRequest(AuthorizationRequest.Startup)
        // Here the Right side holds the failure, and its value is cast to Throwable for the error
        // report.
        if (it is `Either$Right`) {
            eventReporter.report(`Event$ErrorReport`("AuthorizationStartService", it.right as Throwable))
        }

        // An expired token (error type 3) logs the external account out and refreshes the web view
        if (it is `Either$Right` && it.right is AuthorizationException.Method &&
            (it.right as AuthorizationException.Method).errorType == 3
        ) {
            // This event is reported only after the general error report above, so an expired
            // token produces two reports.
            eventReporter.report(WebViewPageStarted("auth_token_expired", null))

            authorizationFacade.processAuthorizationRequest(AuthorizationRequest.ExternalLogout)
            // The logout call is suspended on first, so Refresh is sent only after the logout
            // request returns.
            refreshConsumer.consume(WebAction.Refresh)
        }
    }

}
