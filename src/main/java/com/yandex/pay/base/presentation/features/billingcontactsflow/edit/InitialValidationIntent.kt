/*
 * Runs the first validation pass over the edit-contact state, publishes the result, and then
 * reports a screen-shown metrica event.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.metrica.events.`EventBillingContact$ScreenShown`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext

internal class InitialValidationIntent(private val model: BaseEditContactViewModel) {

    suspend operator fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        // The validated state is computed before the reducer, from the model's current state
        // rather than the reducer's own state.
        val newState = model.initialValidation(model.currentState)
        context.reducer { newState }
        model.metrica.send(`EventBillingContact$ScreenShown`.INSTANCE)
    }
}
