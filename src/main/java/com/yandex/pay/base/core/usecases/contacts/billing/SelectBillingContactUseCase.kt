/*
 * Selects a contact as the billing contact on the main immediate dispatcher. It first reduces the
 * billing contacts repository with a SelectBillingContactReducer for the contact, then passes the
 * contact's id to the billing id settings use case.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.SelectBillingContactReducer
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class SelectBillingContactUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepositoryImpl,
    private val updateBillingIdSettingsUseCase: UpdateBillingIdSettingsUseCase
) : UseCase<Contact, Unit>(
    dispatchers.mainImmediate,
) {

    override suspend fun run(parameter: Contact) {
        // mark the given contact as the selected billing contact
        billingContactsRepository.reduce(SelectBillingContactReducer(this, parameter))
        // This runs only after the reduce call returns, so if reduce throws, the saved billing id
        // is left unchanged.
        updateBillingIdSettingsUseCase.execute(parameter.id)
    }
}
