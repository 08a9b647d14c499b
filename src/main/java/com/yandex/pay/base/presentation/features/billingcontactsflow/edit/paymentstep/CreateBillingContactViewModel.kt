/*
 * Adapts the shared billing-contact edit view model to the payment step. It chooses how a submit
 * is carried out from the contact's owner service, and after a save it selects the saved contact
 * as the billing contact and then emits a Success side effect. Form state, validation and the
 * other use cases come from BaseEditContactViewModel, which receives every constructor dependency
 * except selectBillingContactUseCase. Factory creates instances and supplies the SavedStateHandle
 * at that point.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Error`
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.`EditContactSideEffect$Success`
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class CreateBillingContactViewModel @AssistedInject constructor(
    internal val selectBillingContactUseCase: SelectBillingContactUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    storeConfig: DefaultStoreConfig,
    router: BottomSheetRouterImpl,
    metrica: Metrica,
    createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase,
    snackbarDataChannel: SnackbarDataChannel,
) : BaseEditContactViewModel(
    storeConfig = storeConfig,
    router = router,
    savedStateHandle = savedStateHandle,
    metrica = metrica,
    createContactUseCase = createContactUseCase,
    removeContactUseCase = removeContactUseCase,
    updateContactUseCase = updateContactUseCase,
    getCurrentRequiredFieldsUseCase = getCurrentRequiredFieldsUseCase,
    validateEmailUseCase = validateEmailUseCase,
    validatePhoneUseCase = validatePhoneUseCase,
    snackbarDataChannel = snackbarDataChannel,
) {

    // Contacts of the "passport" service and new contacts are always created anew
    override suspend fun executeContactUsecase(): ContactSubmitChangesState = when (currentState.ownerService.value) {
        "pay" -> super.executeContactUsecase()
        "passport" -> createContactUseCase.execute(currentState)
        else -> {
            // An unknown owner together with a non-empty id is treated as inconsistent: a logic
            // error is reported and an Error state is returned without calling any use case. With
            // an empty id the contact is new, so it is created; for example, owner "x" with id ""
            // is created, while owner "x" with id "42" is rejected.
            if (currentState.id.value.isNotEmpty()) {
                metrica.reportLogicError("Unknown owner service ${currentState.ownerService.value} in billing contact")
                `ContactSubmitChangesState$Error`(3)
            } else {
                createContactUseCase.execute(currentState)
            }
        }
    }

    /**
     * Always false here, which turns off the base class's first-validation step for this screen.
     */
    override val isNeedFirstValidation: Boolean
        get() = false

    /**
     * Ignores the isNeedFirstValidation argument. Selection runs before Success inside the same
     * intent block, so the fragment posts its result only after the contact has been selected as
     * the billing contact.
     */
    override fun onUpdateSuccess(contact: Contact, isNeedFirstValidation: Boolean) {
        intent {
            selectBillingContactUseCase.execute(contact)

            sideEffect(`EditContactSideEffect$Success`.INSTANCE)
        }
    }

    /**
     * Assisted factory: the caller passes only the SavedStateHandle, and Dagger injects every
     * other constructor parameter.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): CreateBillingContactViewModel
    }
}
