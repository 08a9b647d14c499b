/*
 * Carries a required phone number string decoded from a command payload.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
internal data class StorePhoneNumberData(
    val phoneNumber: String
)
