/*
 * Serializable outcome of one read, holding either the text value or an error code; id and
 * finished are left out of serialization.
 */
package com.yandex.quasar.ble.connection.characteristic

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ReadBleCharacteristicResult(
    @Transient val id: String = "",
    val value: String?,
    val error: ReadBleCharacteristicErrorCode?,
    @Transient val finished: Boolean = true
)
