/*
 * Kotlinx-serializable payload carrying one nullable status string.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * A JSON null status decodes to null.
 */
@Serializable
data class ReadyData(val status: String?)
