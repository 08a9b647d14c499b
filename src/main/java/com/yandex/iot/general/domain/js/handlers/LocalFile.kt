/*
 * Serializable holder for one link string, encoded as an object with a single link field.
 */
package com.yandex.iot.general.domain.js.handlers

import kotlinx.serialization.Serializable

@Serializable
data class LocalFile(
    val link: String
)
