/*
 * Keeps the billing contacts repository in step with the user's contacts and the order's required
 * billing fields. bindOnScope launches a coroutine that combines two deduplicated flows: loaded
 * contacts keyed by id, and the required fields. On each change, reduceData reads the settings,
 * picks one selected contact, validates every contact against the billing fields and writes the
 * whole result to the repository as one data state.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.core.models.contacts.`BillingContactsState$Data`
import com.yandex.pay.base.core.models.contacts.`ContactsState$Data`
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.data.repositories.contacts.BillingContactsRepositoryImpl
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [Middleware] that load [BillingContact]'s and updates [BillingContactsRepository] with them.
 */
internal class UpdateBillingContactsMiddleware(
    private val getContactsStateFlowUseCase: GetContactsStateFlowUseCase,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val validateContactUseCase: ValidateContactUseCase,
    private val billingContactsRepository: BillingContactsRepositoryImpl,
    private val remoteConfig: RemoteConfigImpl,
) : Middleware {

    /**
     * The launched job lasts as long as the given scope; collect() has no action of its own and
     * only drives reduceData for each combined pair.
     */
    override fun bindOnScope(scope: CoroutineScope) = scope.launch {
        // Non-data contact states are dropped, so the repository keeps whatever it last held until
        // contacts arrive. associateBy keeps the last contact for a duplicate id and keeps the
        // first-seen key order.
        val contacts = getContactsStateFlowUseCase.execute(Unit)
            .filterIsInstance<`ContactsState$Data`>()
            .map { (it.value.values as Collection<Contact>).associateBy(Contact::id) }
            .distinctUntilChanged()

        // combine calls reduceData only once both flows have emitted at least once, then again
        // with the latest pair each time either one changes.
        combine(
            contacts,
            getRequiredFieldsFlowUseCase.execute(Unit).map { it as RequiredFields }.distinctUntilChanged(),
            ::reduceData,
        ).collect()
    }

    private suspend fun reduceData(
        contacts: Map<ContactId, Contact>,
        requiredFields: RequiredFields,
    ) {
        // Settings are awaited on every reduce and may be null, in which case no preselected id
        // exists.
        val settings = awaitSettingsUseCase.execute(Unit)
        val preselectedContactId = settings?.billingContactId
        // Uses the id from settings only if that contact is present, otherwise the first entry.
        // Example: contacts {a, b} with billingContactId c gives a; an empty map gives null, so no
        // contact is selected.
        val billingContactId = contacts[preselectedContactId]?.id ?: contacts.entries.firstOrNull()?.key
        val billingContacts = contacts.mapValues { (_, contact) ->
            val validated = validateContactUseCase.run(
                contact = contact,
                requiredFields = requiredFields.billingFields,
            )
            BillingContact(
                baseContact = contact,
                validation = validated,
                isSelected = billingContactId != null && contact.id == billingContactId,
            )
        }

        // The previous state is ignored and fully replaced; the LinkedHashMap copy keeps the
        // contacts' order.
        billingContactsRepository.billingContactsState.update {
            `BillingContactsState$Data`(LinkedHashMap(billingContacts))
        }
    }
}
