/*
 * Deletes the contact being edited through the model's remove use case. The screen first shows
 * saving as in progress. On an error result, a snackbar is shown and the saving state is reset and
 * recomputed. On a success result, the screen navigates back and an accessibility announcement of
 * the deletion is emitted.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Success`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$AccessibilityAnnouncement`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R

internal class RemoveContactIntent(private val model: BaseEditContactViewModel) {

    suspend operator fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        // The state is marked in progress before the suspending call, so the UI shows the pending
        // removal while the use case runs.
        context.reducer { state.copy(savingState = EditContactUiState.SavingState.InProgress) }
        when (val result = model.removeContactUseCase.execute(model.currentState)) {
            is `ContactSubmitChangesState$Error` -> {
                model.snackbarDataEmitter.emitSnackbarData(
                    SnackbarEvent.Show(
                        R.string.ypay_edit_billing_contact_submit_error,
                        duration = -1,
                        iconRes = R.drawable.ypay_ic_error,
                    ),
                )
                // The saving state is moved off in progress and passed through refreshSavingStatus
                // before it is published, so the screen can be used again after the failure.
                val newState = model.refreshSavingStatus(
                    model.currentState.copy(
                        savingState = EditContactUiState.SavingState.Success,
                    ),
                )
                context.reducer { newState }
            }
            is `ContactSubmitChangesState$Success` -> {
                // Navigation happens first, and the announcement side effect is sent after the
                // screen has been left.
                model.router.goBack()
                context.sideEffect(`EditContactSideEffect$AccessibilityAnnouncement`(R.string.ypay_announcement_deleted_contact))
            }
        }
    }
}
