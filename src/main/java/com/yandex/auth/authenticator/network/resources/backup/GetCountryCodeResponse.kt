package com.yandex.auth.authenticator.network.resources.backup

import kotlinx.serialization.Serializable

/** The countries that the registrator suggests for this device, most likely first. */
@Serializable
data class GetCountryCodeResponse(
    val country: List<String> = emptyList(),
)
