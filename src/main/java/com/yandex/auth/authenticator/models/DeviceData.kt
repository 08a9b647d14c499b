/*
 * Platform-specific device identity: an id on Android, a name and ifv on Apple.
 */
package com.yandex.auth.authenticator.models

sealed interface DeviceData {
	data class Android(val id: String) : DeviceData
	data class Apple(val name: String, val ifv: String) : DeviceData
}
