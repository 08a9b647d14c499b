/*
 * Creates a DeviceIdProvider that returns the same given DeviceId on every read.
 */
@file:JvmName("DeviceIdKt")

package com.yandex.auth.authenticator.models

fun provider(id: DeviceId) = object : DeviceIdProvider {
    override val deviceId: DeviceId get() = id
}
