/*
 * Source of a DeviceId, which callers read through a property rather than a method call.
 */
package com.yandex.auth.authenticator.models

interface DeviceIdProvider {
	val deviceId: DeviceId
}
