/*
 * Chooses the billing contact to use. It keeps the currently selected contact if that contact
 * passes validation against the order's required billing fields. Otherwise it selects and returns
 * the first stored contact that passes. The use case runs on the main-immediate dispatcher, while
 * each validation hops to the validator's dispatcher.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.withContext

internal class GetBillingContactCandidateUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    private val validateContactUseCase: ValidateContactUseCase,
    private val getCurrentBillingContactsUseCase: GetCurrentDefaultCardUseCase,
    private val getCurrentSelectedBillingContactUseCase: GetCurrentDefaultCardUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : UseCase<Unit, BillingContact?>(dispatchers.mainImmediate) {

    override suspend fun run(input: Unit): BillingContact? {
        // The result is cast, so this dependency must return a BillingContact or null.
        val selectedBillingContact = getCurrentSelectedBillingContactUseCase.execute(Unit) as BillingContact?
        val requiredFields = getCurrentRequiredFieldsUseCase.execute(Unit).billingFields

        // With no current selection, validation is skipped and the search below decides alone.
        if (selectedBillingContact != null) {
            val validation = withContext(validateContactUseCase.dispatcher) {
                validateContactUseCase.run(selectedBillingContact, requiredFields)
            }
            // A failing selection is not cleared here; it remains the fallback returned when no
            // stored contact passes or the map is null.
            if (validation.validationStatus.isSuccess()) return selectedBillingContact
        }

        // Otherwise pick and select the first stored contact that passes validation
        @Suppress("UNCHECKED_CAST")
        return (getCurrentBillingContactsUseCase.execute(Unit) as Map<*, BillingContact>?)
            ?.entries
            ?.find { (_, contact) ->
                withContext(validateContactUseCase.dispatcher) {
                    // find stops at the first passing entry in the map's iteration order, so later
                    // contacts are never validated or selected.
                    validateContactUseCase.run(contact, requiredFields).validationStatus.isSuccess()
                }
            }
            ?.toPair()
            ?.second
            ?.also { contact ->
                selectBillingContactUseCase.execute(contact)
            }
            ?: selectedBillingContact
    }
}
