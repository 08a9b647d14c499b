package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Success`
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$RemoveDialog`
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared logic of the contact editor: the state starts from the contact passed under
 * "contact_arg" (none means a new contact), edits go through the field intents, saving through
 * BaseEditContactViewModel$SaveContact.
 */
internal abstract class BaseEditContactViewModel(
    storeConfig: DefaultStoreConfig,
    router: Router,
    val savedStateHandle: SavedStateHandle,
    val metrica: Metrica,
    val createContactUseCase: CreateContactUseCase,
    val removeContactUseCase: RemoveContactUseCase,
    val updateContactUseCase: UpdateContactUseCase,
    val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    val validateEmailUseCase: ValidateEmailUseCase,
    val validatePhoneUseCase: ValidatePhoneUseCase,
    snackbarDataChannel: SnackbarDataChannel,
) : BaseViewModel<EditContactUiState, EditContactSideEffect>(
    initialState(savedStateHandle.get<ContactArgument>("contact_arg")),
    storeConfig,
    router,
) {
    val snackbarDataEmitter: SnackbarDataChannel = snackbarDataChannel

    val currentState: EditContactUiState
        get() = (store.g as StateFlow<EditContactUiState>).value

    open val isNeedFirstValidation: Boolean
        get() = true

    init {
        intent { InitialValidationIntent(this@BaseEditContactViewModel)(this) }
    }

    /** An existing contact (edit mode) is updated, a new one created. */
    open suspend fun executeContactUsecase(): ContactSubmitChangesState =
        if (currentState.isEditMode) updateContactUseCase.execute(currentState) else createContactUseCase.execute(currentState)

    abstract fun onUpdateSuccess(contact: Contact, isNeedFirstValidation: Boolean): Any?

    /** Reads which fields the order requires; filled fields are validated when the screen asks for it. */
    suspend fun initialValidation(state: EditContactUiState): EditContactUiState {
        @Suppress("UNCHECKED_CAST")
        val required = getCurrentRequiredFieldsUseCase.execute(Unit) as? List<Field> ?: emptyList()
        val withRequired = state.copy(
            isPhoneRequired = Field.PHONE in required,
            isEmailRequired = Field.EMAIL in required,
        )
        return refreshSavingStatus(if (isNeedFirstValidation) validateFilledFields(withRequired) else withRequired)
    }

    /** Validates the phone and email that are required or filled in; an empty optional field passes. */
    suspend fun validateFilledFields(state: EditContactUiState): EditContactUiState = state.copy(
        phoneValidation = if (state.isPhoneRequired || state.phone.isNotEmpty()) {
            validatePhoneUseCase.execute(state) as FieldValidationStatus
        } else {
            `FieldValidationStatus$Success`.INSTANCE
        },
        emailValidation = if (state.isEmailRequired || state.email.isNotEmpty()) {
            validateEmailUseCase.execute(state) as FieldValidationStatus
        } else {
            `FieldValidationStatus$Success`.INSTANCE
        },
    )

    @JvmName("refreshSavingStatusOf")
    fun refreshSavingStatus(state: EditContactUiState): EditContactUiState = Companion.refreshSavingStatus(state)

    fun onNameUpdated(value: String) = intent { OnNameUpdatedIntent(this@BaseEditContactViewModel, value)(this) }

    fun onSurnameUpdated(value: String) = intent { OnSurnameUpdatedIntent(this@BaseEditContactViewModel, value)(this) }

    fun onPhoneUpdated(value: String) = intent { OnPhoneUpdatedIntent(this@BaseEditContactViewModel, value)(this) }

    fun onEmailUpdated(value: String) = intent { OnEmailUpdatedIntent(this@BaseEditContactViewModel, value)(this) }

    /** Validates the fields and, when they pass, submits the changes (SaveContact kinds 6 and 7). */
    fun onSaveData() = intent { `BaseEditContactViewModel$SaveContact`(this@BaseEditContactViewModel, 6).invoke(this) }

    fun onSubmitClick() = onSaveData()

    fun showRemoveDialog() = intent { sideEffect(`EditContactSideEffect$RemoveDialog`.INSTANCE) }

    fun onRemoveDialogAccepted() = intent { RemoveContactIntent(this@BaseEditContactViewModel)(this) }

    fun onRemoveDialogClosed() = onRemoveDialogAccepted()

    companion object {
        private fun initialState(argument: ContactArgument?) = if (argument == null) {
            EditContactUiState()
        } else {
            EditContactUiState(
                id = ContactId(argument.id.orEmpty()),
                ownerService = ContactOwnerService(argument.ownerService.orEmpty()),
                name = argument.name.orEmpty(),
                surname = argument.surname.orEmpty(),
                phone = argument.phone.orEmpty(),
                email = argument.email.orEmpty(),
                isEditMode = true,
            )
        }

        /** A save in progress stays; otherwise saving is disabled while a required field is empty. */
        @JvmStatic
        fun refreshSavingStatus(state: EditContactUiState): EditContactUiState = when {
            state.savingState == EditContactUiState.SavingState.InProgress -> state
            (state.isPhoneRequired && state.phone.isEmpty()) || (state.isEmailRequired && state.email.isEmpty()) ->
                state.copy(savingState = EditContactUiState.SavingState.Disabled)
            else -> state.copy(savingState = EditContactUiState.SavingState.Idle)
        }
    }
}
