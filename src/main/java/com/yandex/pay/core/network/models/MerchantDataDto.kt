/*
 * Serializable merchant record: id and name are required, and url becomes null when its key is
 * absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
data class MerchantDataDto(val id: String, val name: String, val url: String? = null)
