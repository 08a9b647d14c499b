/*
 * Wraps a raw token string so tokens are typed apart from other strings.
 */
package com.yandex.quark.antirobot

@JvmInline
value class DeviceValidationToken(
    val rawValue: String
)
