package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so with default Json settings they must be present in decoded
 * input, even if null.
 */
@Serializable
data class ContactModel(
    val id: String,
    val phones: List<PhoneNumberModel>,
    @Serializable(with = AccountTypeSerializer::class)
    val accountType: AccountType,
    val displayName: String,
    val hasImage: Boolean,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val organizationName: String?,
    val departmentName: String?,
    val jobTitle: String?
)

// AccountType is a Java enum: the plugin would write its constant names, so the property takes the
// enum's own serializer, which holds its serial names.
@Suppress("UNCHECKED_CAST")
private object AccountTypeSerializer :
    KSerializer<AccountType> by (AccountType.Companion.serializer() as KSerializer<AccountType>)
