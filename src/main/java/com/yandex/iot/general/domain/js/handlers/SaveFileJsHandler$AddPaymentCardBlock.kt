package com.yandex.iot.general.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.payment.`AddPaymentCardError$PaymentSdkError`
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.iot.payment.domain.js.dto.AddPaymentCardOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The add-payment-card kind of [SaveFileJsHandler]: [lifecycle] is the handler, [effects] the
 * promise and [latestOnEffectDelegate] the parsed options. Moved out of
 * com.yandex.passport.common.ui.compose.CollectEffectsContinuation (kind 6, created only by the
 * handler), body unchanged.
 */
class `SaveFileJsHandler$AddPaymentCardBlock`(
    val lifecycle: Any?,
    val effects: Any?,
    val latestOnEffectDelegate: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        addPaymentCard()
    }

    private suspend fun addPaymentCard(): Unit {
        val callback = effects as JsPromise
        val handler = lifecycle as SaveFileJsHandler
        val authorizationFacade = handler.reporter as AuthorizationFacade

        // The account comes first. Without a native default email the call is answered with
        // PaymentSdkError and no dialog opens. A Right result counts as having no email.
        val either = authorizationFacade.processAuthorizationRequest(AuthorizationRequest.GetAccount)
        val nativeDefaultEmail: String? = when (either) {
            is `Either$Left`<*, *> -> (either.left as AuthorizationAccount?)?.nativeDefaultEmail
            else -> null
        }
        if (nativeDefaultEmail == null) {
            callback.complete(`Either$Right`<Any?, Any?>(`AddPaymentCardError$PaymentSdkError`("noEmail", "user has no email")))
            return Unit
        }

        withContext(
            handler.dispatchers.main,
            `SaveFileJsHandler$OpenPaymentDialogBlock`(
                handler.activity, latestOnEffectDelegate as AddPaymentCardOptions, callback
            )
        )
        // Runs only after the main-dispatcher block returns, and its result is not used.
        authorizationFacade.processAuthorizationRequest(AuthorizationRequest.GetAuthToken())
        return Unit
    }
}
