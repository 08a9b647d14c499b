/*
 * Passes each upstream value on as a Boolean: it is cast to String, and only "true", in any letter
 * case, gives true.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.FlowCollector

internal class IdentityConfirmationBooleanCollector constructor(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        collector.emit((value as String).toBoolean())
    }
}
