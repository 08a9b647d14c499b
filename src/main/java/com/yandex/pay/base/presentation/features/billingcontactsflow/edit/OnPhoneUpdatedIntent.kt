/*
 * Handles an edit of the phone field by writing a changed value into the state and letting the
 * model recompute the saving status.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext

internal class OnPhoneUpdatedIntent(private val model: BaseEditContactViewModel, private val fieldValue: String) {
    suspend operator fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        val phone = model.currentState.phone
        // Identical text is skipped, so no reducer runs and the saving status is left as it was.
        if (fieldValue != phone) {
            context.reducer { model.refreshSavingStatus(state.copy(phone = fieldValue)) }
        }
    }
}
