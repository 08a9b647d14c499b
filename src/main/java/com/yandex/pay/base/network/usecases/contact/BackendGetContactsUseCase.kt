/*
 * Wraps three contact backend calls in one untyped use case and picks the call by classId at each
 * stage. Each override branches on classId in the same way. The request built by transformRequest
 * is the one the matching performRequest branch casts, and the DTO that call returns is the one
 * transformResponse casts. If params or the response has the wrong type for the configured
 * classId, the cast throws ClassCastException.
 */
package com.yandex.pay.base.network.usecases.contact

import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.models.ContactsResponseDto
import com.yandex.pay.core.network.models.ContactsUpdateResponseDto
import com.yandex.pay.core.network.models.CreateContactDto
import com.yandex.pay.core.network.request.user.CreateUserContactRequest
import com.yandex.pay.core.network.request.user.GetUserContactsRequest
import com.yandex.pay.core.network.request.user.UpdateUserContactRequest
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.util.nullIfEmpty

/**
 * Contact use cases sharing one class; [classId] selects the behaviour:
 * 0 - get contacts, 1 - create contact, anything else - update contact.
 */
internal class BackendGetContactsUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    val contactConverter: ContactConverter,
    val api: YPayApiImpl,
    val classId: Int,
) : BackendUseCase<Any, Any, Any, Any>(dispatchers) {

    /**
     * Hands off to one of the three typed helpers below; only the argument is cast here, and the
     * helper's Result is returned unchanged.
     */
    override suspend fun performRequest(params: Any): Result<Any> =
        when (classId) {
            0 -> performRequestUserContacts(
                request = params as GetUserContactsRequest
            )
            1 -> performRequestCreateContact(
                request = params as CreateUserContactRequest
            )
            else -> performRequestUpdateContact(
                request = params as UpdateUserContactRequest
            )
        }

    override fun transformRequest(params: Any): Any =
        when (classId) {
            // The get request carries no data, so this branch ignores params.
            0 -> GetUserContactsRequest()
            1 -> {
                val contact = params as Contact
                // The phone is trimmed and has every inner space removed before the empty check,
                // so " 12 34 " becomes "1234".
                val createContactRequest = CreateContactDto(
                    nullIfEmpty(contact.name),
                    nullIfEmpty(contact.surname),
                    nullIfEmpty(contact.phone?.trim()?.replace(" ", "")),
                    nullIfEmpty(contact.email),
                )
                CreateUserContactRequest(createContactRequest)
            }
            else -> {
                val updateContactRequest = ContactConverter.convert(params as Contact)
                UpdateUserContactRequest(updateContactRequest)
            }
        }

    override fun transformResponse(response: Any): Any =
        when (classId) {
            // Only this branch returns a list; create and update each convert the single returned
            // contact back to a Contact.
            0 ->
                (response as ContactsResponseDto)
                    .contacts
                    .map { ContactConverter.reverse(it) }
            1 ->
                ContactConverter.reverse((response as ContactsUpdateResponseDto).contact)
            else ->
                ContactConverter.reverse((response as ContactsUpdateResponseDto).contact)
        }

    /**
     * Generic type arguments are erased at runtime, so these Result casts do not check the content
     * type.
     */
    suspend fun performRequestCreateContact(request: CreateUserContactRequest): Result<Any> =
        api.createContact(request) as Result<Any>

    suspend fun performRequestUserContacts(request: GetUserContactsRequest): Result<Any> =
        api.getUserContacts(request) as Result<Any>

    suspend fun performRequestUpdateContact(request: UpdateUserContactRequest): Result<Any> =
        api.updateContact(request) as Result<Any>
}
