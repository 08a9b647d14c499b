package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/** The user's stored contacts. */
@Serializable
internal data class ContactsResponseDto(
    val contacts: List<ContactDto>,
)
