/*
 * Wraps a device identifier string, and toString returns the raw value unchanged.
 */
package com.yandex.auth.authenticator.models

data class DeviceId(internal val value: String) {
	override fun toString(): String = value
}
