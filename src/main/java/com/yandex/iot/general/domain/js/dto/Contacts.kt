/*
 * Serializable wrapper that holds a list of contacts under the "contacts" key.
 */
package com.yandex.iot.general.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class Contacts(val contacts: List<ContactModel>)
