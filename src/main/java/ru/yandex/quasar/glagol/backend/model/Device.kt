/*
 * Immutable description of one device: identity, platform, server certificate and optional network
 * details, with sharing defaulting to false.
 */
package ru.yandex.quasar.glagol.backend.model

data class Device(
    val id: String,
    val name: String,
    val platform: String,
    val serverCertificate: String,
    val shared: Boolean = false,
    val isIntroduced: Boolean? = null,
    val networkInfo: NetworkInfo? = null,
) {

    /**
     * One port shared by every listed IP address.
     */
    data class NetworkInfo(val ipAddresses: List<String>, val port: Int)

}
