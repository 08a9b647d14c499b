package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.metrica.events.`EventBillingContact$Edited`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Success`
import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Error`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$AccessibilityAnnouncement`
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import coil.util._Collections
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.base.presentation.views.card.`CardItemView$$ExternalSyntheticLambda0`
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.yazeka.R
import com.yandex.pay.core.mvi.components.IntentContext

/**
 * Kinds 6 and 7 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (onSaveClick,
 * submitContactChanges), moved here beside its creator (BaseEditContactViewModel.onSaveData) with
 * the bodies unchanged.
 */
class `BaseEditContactViewModel$SaveContact` private constructor(
    private val classId: Int,
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    /** Kind 6: only `parentScope` (the view model) is captured. */
    constructor(parentScope: Any?, classId: Int) : this(classId, null, parentScope)

    /** Kind 7: the view model in `second`, the validated state in `parentScope`. */
    constructor(second: Any?, parentScope: Any?, classId: Int) : this(classId, second, parentScope)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        6 -> onSaveClick(receiver as IntentContext<Any?, Any?>)
        7 -> submitContactChanges(receiver as IntentContext<Any?, Any?>)
        else -> throw IllegalStateException("kind $classId: created by no file")
    }

    private suspend fun onSaveClick(context: IntentContext<Any?, Any?>) {
        val model = parentScope as BaseEditContactViewModel
        // The reducer runs before validation, so the state changes even when validation fails.
        context.reducer(`CardItemView$$ExternalSyntheticLambda0`(1))
        val state = model.validateFilledFields(model.currentState)
        val phoneValidation = state.phoneValidation
        // A phone error takes precedence; an email error is announced only when the phone is
        // valid.
        val failedValidation = if (phoneValidation is `FieldValidationStatus$Error`) {
            phoneValidation.failedValidation
        } else {
            val emailValidation = state.emailValidation
            if (emailValidation is `FieldValidationStatus$Error`) emailValidation.failedValidation else null
        }
        // When both fields pass, the submit block (id 7) takes over with the model in `second` and
        // the validated state in `parentScope`.
        if (failedValidation == null) {
            model.intent { `BaseEditContactViewModel$SaveContact`(model, state, 7).invoke(this) }
            return
        }
        context.reducer(`BaseEditContactViewModel$onSaveClick$1$$ExternalSyntheticLambda1`(model, state))
        context.sideEffect(
            `EditContactSideEffect$AccessibilityAnnouncement`(R.string.ypay_edit_billing_contact_submit_error)
        )
        val reason = failedValidation.reason
        // Ordinal 0 selects the email message and 1 the phone message; any other field throws.
        val errorMessageRes = when (failedValidation.field.ordinal) {
            0 -> _Collections.getErrorMessageResForEmail(reason)
            1 -> _Collections.getErrorMessageResForPhone(reason)
            else -> throw NoWhenBranchMatchedException()
        }
        context.sideEffect(`EditContactSideEffect$AccessibilityAnnouncement`(errorMessageRes))
    }

    private suspend fun submitContactChanges(context: IntentContext<Any?, Any?>) {
        val model = second as BaseEditContactViewModel
        val savedStateHandle = model.savedStateHandle
        val metrica = model.metrica
        val state = parentScope as EditContactUiState
        val email = state.email
        val phone = state.phone
        val surname = state.surname
        val name = state.name
        when (val submitState = model.executeContactUsecase()) {
            is `ContactSubmitChangesState$Error` -> {
                val reason = submitState.reason
                // The reason's ordinal picks the snackbar text: 0 email, 1 phone, 2 generic submit
                // error; anything else throws.
                val messageRes = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(reason)) {
                    0 -> R.string.ypay_edit_billing_contact_validation_email_error
                    1 -> R.string.ypay_edit_billing_contact_validation_phone_error
                    2 -> R.string.ypay_edit_billing_contact_submit_error
                    else -> throw NoWhenBranchMatchedException()
                }
                model.snackbarDataEmitter.emitSnackbarData(
                    SnackbarEvent.Show(messageRes, duration = -1, iconRes = R.drawable.ypay_ic_error)
                )
                val refreshedState = BaseEditContactViewModel.refreshSavingStatus(
                    state.copy(savingState = EditContactUiState.SavingState.Success.`INSTANCE$1`)
                )
                // The raw reason value 1..3 maps to the metrica name; any other value throws
                // NullPointerException.
                val reasonName = when (reason) {
                    1 -> "INVALID_EMAIL"
                    2 -> "INVALID_PHONE"
                    3 -> "UNKNOWN"
                    else -> throw NullPointerException()
                }
                metrica.send(
                    `EventBillingContact$Edited`(
                        2,
                        "biling_contact_save_failed",
                        "\u0421\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043e\u0432 \u0432\u0435\u0440\u043d\u0443\u043b\u043e \u043e\u0448\u0438\u0431\u043a\u0443",
                        `CachePolicy$EnumUnboxingLocalUtility`.m_2("reason", reasonName),
                    )
                )
                context.reducer(`BaseEditContactViewModel$onSaveClick$1$$ExternalSyntheticLambda1`(refreshedState))
            }
            is `ContactSubmitChangesState$Success` -> {
                // A contact passed in under "contact_arg" means an existing contact is being
                // edited; its absence means a new one.
                val isExistingContact = savedStateHandle.get<Any>("contact_arg") != null
                model.onUpdateSuccess(state, isExistingContact)
                // The same key is read again to choose the announcement and event, so both agree
                // with the flag passed to `onUpdateSuccess`.
                if (savedStateHandle.get<Any>("contact_arg") == null) {
                    context.sideEffect(
                        `EditContactSideEffect$AccessibilityAnnouncement`(R.string.ypay_announcement_saved_new_contact)
                    )
                    // The new-contact event ends with 1 and the update event with 0; the field
                    // flags are true only for non-empty strings.
                    metrica.send(
                        `EventBillingContact$Edited`(
                            email.length > 0,
                            name.length > 0,
                            surname.length > 0,
                            phone.length > 0,
                            1,
                        )
                    )
                } else {
                    context.sideEffect(
                        `EditContactSideEffect$AccessibilityAnnouncement`(
                            R.string.ypay_announcement_existing_contact_updated
                        )
                    )
                    metrica.send(
                        `EventBillingContact$Edited`(
                            name.length > 0,
                            surname.length > 0,
                            phone.length > 0,
                            email.length > 0,
                            0,
                        )
                    )
                }
            }
        }
    }
}
