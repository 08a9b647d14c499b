/*
 * Maps a bank entry from JSON, using snake_case wire names, into Kotlin fields.
 */
package com.yandex.pay.core.network.models.banks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five fields have no defaults, so decoding fails if any is missing. Since
 * isWebClientActive defaults to false, it is null only when the JSON sends null.
 */
@Serializable
internal data class AvailableBankDto(
    @SerialName("member_id")
    val memberId: String,
    @SerialName("is_sbscr_supported")
    val isTokenSubscribeSupported: Boolean,
    @SerialName("member_name")
    val memberName: String,
    @SerialName("member_name_rus")
    val memberNameRus: String,
    @SerialName("issuer_bank")
    val issuerBank: String,

    @SerialName("schema")
    val bankScheme: String? = null,

    @SerialName("package_name")
    val bankPackageName: String? = null,
    @SerialName("web_client_url")
    val webClientUrl: String? = null,
    @SerialName("is_web_client_active")
    val isWebClientActive: Boolean? = false,
)
