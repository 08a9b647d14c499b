package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

/** The contact as stored after a create or an update. */
@Serializable
internal data class ContactsUpdateResponseDto(
    val contact: ContactDto,
)
