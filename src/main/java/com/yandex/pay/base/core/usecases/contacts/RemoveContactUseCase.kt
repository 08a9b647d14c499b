/*
 * Deletes a contact on the server by id and, once that succeeds, drops it from the repository's
 * contacts state. A failed network result is rethrown by getOrThrow, so the local state stays as
 * it was. The throwable is then reported to metrica and mapped into a ContactSubmitChangesState
 * for the caller.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.`ContactSubmitChangesState$Success`
import com.yandex.pay.base.core.models.contacts.`ContactsState$Data`
import com.yandex.pay.base.core.models.contacts.`ContactsState$Initial`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase
import com.yandex.pay.base.data.repositories.contacts.ContactsRepositoryImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class RemoveContactUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val apiDeleteContactsUseCase: DeleteContactUseCase,
    private val contactsRepository: ContactsRepositoryImpl,
    private val contactChangesErrorMapper: ContactChangesErrorMapper,
    private val metrica: Metrica
) : UseCase<Contact, ContactSubmitChangesState>(dispatchers.io) {

    override suspend fun run(params: Contact): ContactSubmitChangesState {
        return try {
            // Only the id is sent, and the returned value is discarded: it serves only to signal
            // success or failure.
            apiDeleteContactsUseCase.execute(params.id).getOrThrow()

            contactsRepository.reduce {
                // Initial stays Initial because there is nothing to remove. In Data, filtering by
                // key builds a new map, and an absent id leaves the contents unchanged; for
                // example, keys {1, 2} with id 3 stays {1, 2}.
                when (it) {
                    is `ContactsState$Initial` -> `ContactsState$Initial`.INSTANCE

                    is `ContactsState$Data` -> `ContactsState$Data`(
                        it.value.filter { contact ->
                            contact.key != params.id
                        }.toMutableMap()
                    )
                }
            }

            `ContactSubmitChangesState$Success`.INSTANCE
        } catch (e: Throwable) {
            metrica.reportException(e, "Remove contact failed")

            contactChangesErrorMapper.map(e)
        }
    }
}
