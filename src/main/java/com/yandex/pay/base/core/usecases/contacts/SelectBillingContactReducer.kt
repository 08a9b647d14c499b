/*
 * Reduces the billing contacts state so that one contact is marked selected and every other entry
 * is unmarked. Its invoke rebuilds each entry and changes nothing but the isSelected flag.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.`BillingContactsState$Data`
import com.yandex.pay.base.core.models.contacts.`BillingContactsState$Initial`
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.core.network.models.contacts.ContactId

internal class SelectBillingContactReducer(
    private val contact: Contact
) : (BillingContactsState) -> BillingContactsState? {

    constructor(
        owner: SelectBillingContactUseCase,
        contact: Contact
    ) : this(contact)

    override fun invoke(state: BillingContactsState): BillingContactsState? {
        // An Initial state is returned as is, so selecting before any data exists has no effect.
        return when (state) {
            is `BillingContactsState$Initial` -> state

            is `BillingContactsState$Data` -> {
                `BillingContactsState$Data`(
                    LinkedHashMap<ContactId, BillingContact>().apply {
                        state.value.entries.forEach {
                            // Selection is by id. With entries A, B and C and a contact carrying
                            // B's id, only B gets isSelected true; if no entry matches, none is
                            // selected.
                            put(
                                /* key = */ it.key,
                                /* value = */ BillingContact(
                                    baseContact = it.value.baseContact,
                                    validation = it.value.validation,
                                    isSelected = it.value.baseContact.id == contact.id
                                )
                            )
                        }
                    }
                )
            }
        }
    }
}
