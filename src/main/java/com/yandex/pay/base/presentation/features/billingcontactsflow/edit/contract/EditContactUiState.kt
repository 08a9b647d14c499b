/*
 * Holds the immutable state of the contact edit screen: the Contact fields it implements, whether
 * phone and email are required, each field's validation status, whether an existing contact is
 * being edited, and the save status. Every property has a default, so EditContactUiState() gives
 * an empty contact with both fields valid and savingState Success. Changes are made through the
 * data-class copy.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.models.contacts.`FieldValidationStatus$Success`
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

/**
 * The opt-in is needed because JvmExposeBoxed is an experimental standard-library API.
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed // Java callers (the contact-field lambdas) copy it
internal data class EditContactUiState(
    override val id: ContactId = ContactId(""),
    override val ownerService: ContactOwnerService = ContactOwnerService(""),
    override val name: String = "",
    override val surname: String = "",
    override val phone: String = "",
    override val email: String = "",
    val isPhoneRequired: Boolean = false,
    val isEmailRequired: Boolean = false,
    val phoneValidation: FieldValidationStatus = `FieldValidationStatus$Success`.INSTANCE,
    val emailValidation: FieldValidationStatus = `FieldValidationStatus$Success`.INSTANCE,
    val isEditMode: Boolean = false,
    val savingState: SavingState = SavingState.Success
) : Contact {
    /**
     * Not sealed, so any when over SavingState needs an else branch. Each state is a singleton
     * object, so states compare by identity.
     */
    interface SavingState {
        object Idle : SavingState
        object Disabled : SavingState
        object Error : SavingState
        object InProgress : SavingState
        object Success : SavingState
    }
}
