/*
 * Holds one service entry decoded from JSON, with snake_case keys mapped by SerialName to
 * camelCase properties.
 */
package com.yandex.auth.authenticator.network.resources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so any missing key makes decoding fail.
 */
@Serializable
data class ServicesResponseItem(
    val name: String,
    val issuer: String,
    @SerialName("allow_otp_counter")
    val allowOtpCounter: Boolean,
    @SerialName("logo_url_mdpi")
    val logoUrlMdpi: String,
    @SerialName("logo_url_hdpi")
    val logoUrlHdpi: String,
    @SerialName("logo_url_xhdpi")
    val logoUrlXHdpi: String,
    @SerialName("logo_url_xxhdpi")
    val logoUrlXXHdpi: String,
    @SerialName("logo_url_xxxhdpi")
    val logoUrlXXXHdpi: String,
)
