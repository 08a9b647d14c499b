package com.yandex.pay.base.data.middleware

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One of the three requests that YPayStore1's updateUserPaymentMethods starts in parallel, as the
 * middleware's loadData starts them: kind 0 the bank logos and kind 1 the payment methods (each a
 * Result), kind 2 the awaited user settings.
 */
internal class `UpdateUserPaymentMethodsMiddleware$updateUserPaymentMethods$2$bankLogosJob$1`(
    private val middleware: UpdateUserPaymentMethodsMiddleware,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val classId: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (classId) {
        0 -> middleware.getBankLogosUseCase(Unit)
        1 -> middleware.getUserPaymentMethodsUseCase(Unit)
        // Kind 2, the only other kind any file creates.
        else -> middleware.awaitSettingsUseCase.execute(Unit)
    }
}
