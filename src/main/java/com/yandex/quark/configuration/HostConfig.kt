/*
 * Maps named hosts and adds a web host that defaults to unspecified.
 */
package com.yandex.quark.configuration

data class HostConfig(
    val web: Host = `Host$Unspecified`.INSTANCE,
    val hosts: Map<String, Host> = mapOf(),
)
