/*
 * Serializable certificate plus optional network info, mapped from the snake_case keys
 * server_certificate and network_info.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing network_info key decodes to null through its default.
 */
@Serializable
data class GlagolInfo(
    @SerialName("server_certificate")
    val serverCertificate: String, @SerialName("network_info")
    val networkInfo: NetworkInfo? = null

)
