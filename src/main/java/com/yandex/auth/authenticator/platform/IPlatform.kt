package com.yandex.auth.authenticator.platform

/**
 * Implemented by Platform; isDebug is always false there.
 */
interface IPlatform {
    /**
     * True if app build different to release.
     */
    val isDebug: Boolean

    val platform: PlatformType

    val version: String

    val buildNumber: Int

    val osVersion: String

    val manufacturer: String

    val model: String
}
