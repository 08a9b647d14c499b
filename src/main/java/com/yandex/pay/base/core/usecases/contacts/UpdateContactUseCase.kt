/*
 * Sends an edited contact to the server and writes the server's version into the repository's
 * contacts state, either adding it or replacing the entry with the same id. State changes only
 * after getOrThrow succeeds. Any throwable is reported to metrica and mapped into a
 * ContactSubmitChangesState, which is returned to the caller.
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

internal class UpdateContactUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val apiUpdateContactsUseCase: com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase,
    private val contactsRepository: ContactsRepositoryImpl,
    private val contactChangesErrorMapper: ContactChangesErrorMapper,
    private val metrica: Metrica
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    override suspend fun run(params: Contact): ContactSubmitChangesState {
        return try {
            // The server's result is stored rather than params, so any field the server changed
            // ends up in local state.
            val updatedContact = apiUpdateContactsUseCase.execute(params).getOrThrow()

            contactsRepository.reduce {
                // Data is copied before put so the old map is not modified. Initial becomes Data
                // holding only this contact, even though no list was loaded before.
                when (it) {
                    is `ContactsState$Data` ->
                        `ContactsState$Data`(
                            it.value.toMutableMap().apply {
                                put(updatedContact.id, updatedContact)
                            }
                        )

                    is `ContactsState$Initial` ->
                        `ContactsState$Data`(mapOf(updatedContact.id to updatedContact))
                }
            }

            `ContactSubmitChangesState$Success`.INSTANCE
        } catch (e: Throwable) {
            metrica.reportException(e, "Update contact failed")

            contactChangesErrorMapper.map(e)
        }
    }
}
