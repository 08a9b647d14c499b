package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A stored contact as the backend sends and updates it. */
@Serializable
@OptIn(ExperimentalStdlibApi::class)
data class ContactDto(
    @get:JvmExposeBoxed val id: ContactId, // UpdateUserContactRequest (Java) reads it
    @SerialName("owner_service") val ownerService: ContactOwnerService,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val email: String? = null,
)
