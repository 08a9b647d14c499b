/*
 * Moshi-serialized response payload in which code, text and the contacts list are each nullable
 * and have no defaults.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.contacts.data.Contact

@JsonClass(generateAdapter = true)
class ApiResponseData(
    @Json(name = "code")
    val code: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "contacts")
    val contacts: List<Contact>?
)
