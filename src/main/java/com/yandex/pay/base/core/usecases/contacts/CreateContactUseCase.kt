/*
 * Creates a contact on the server and, on success, stores the server's copy in the contacts state
 * held by the repository. The network result is unwrapped with getOrThrow, so a failed result
 * jumps straight to the catch block and the local state is reduced only after the call succeeds.
 * Any throwable is reported to metrica and mapped into a ContactSubmitChangesState, which is
 * returned instead of being propagated.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Success`
import com.yandex.pay.base.core.models.contacts.`ContactsState$Data`
import com.yandex.pay.base.core.models.contacts.`ContactsState$Initial`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class CreateContactUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val contactsRepository: ContactsRepositoryImpl,
    private val apiCreateContactsUseCase: com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase,
    private val contactChangesErrorMapper: ContactChangesErrorMapper,
    private val metrica: Metrica
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    override suspend fun run(params: Contact): ContactSubmitChangesState {
        return try {
            // The contact returned by the server is stored, not params, so the server's id becomes
            // the map key.
            val newContact = apiCreateContactsUseCase.execute(params).getOrThrow()
            contactsRepository.reduce {
                // An Initial state becomes Data holding just this one contact; a Data state gets
                // the contact added to its existing entries.
                when (it) {
                    is `ContactsState$Initial` ->
                        `ContactsState$Data`(mapOf(newContact.id to newContact))

                    is `ContactsState$Data` ->
                        `ContactsState$Data`(
                            it.value.toMutableMap().apply {
                                // The map is copied first so the previous state's map is left
                                // untouched, and put replaces any entry that already has the same
                                // id.
                                put(newContact.id, newContact)
                            }
                        )
                }
            }
            `ContactSubmitChangesState$Success`.INSTANCE
        } catch (e: Throwable) {
            metrica.reportException(e, "Create contact failed")
            contactChangesErrorMapper.map(e)
        }
    }
}
