/*
 * Immutable holder for DNS fallback data: detection hosts, fallback hosts and nameserver
 * address/port pairs.
 */
package com.yandex.dnsoverride

data class DnsFallbackInfo(
    val detectionHosts: ArrayList<String>,
    val fallbackHosts: ArrayList<String>,
    val nameservers: ArrayList<ServerInfo>,
) {
    data class ServerInfo(
        val address: String,
        val port: Int,
    )
}
