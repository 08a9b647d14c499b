/*
 * Holds one optional accepted flag, where a missing key deserializes as null rather than false.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class MinusTrialsDto(val accepted: Boolean? = null)
