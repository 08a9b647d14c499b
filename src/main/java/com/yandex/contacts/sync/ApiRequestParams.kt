/*
 * Moshi-serialized parameters wrapping one required Snapshot of Contact under the key contacts.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.contacts.data.Contact
import com.yandex.contacts.data.Snapshot

@JsonClass(generateAdapter = true)
class ApiRequestParams(
    @Json(name = "contacts")
    val contacts: Snapshot<Contact>
)
