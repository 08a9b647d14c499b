/*
 * Holds one nullable login string as a kotlinx-serializable data payload.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class GetXTokenClientIdData(
    val login: String?
)
