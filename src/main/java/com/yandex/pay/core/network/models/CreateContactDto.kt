package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new contact; the backend gives it its id and owner service. */
@Serializable
data class CreateContactDto(
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    @SerialName("phone_number") val phoneNumber: String?,
    val email: String?,
)
