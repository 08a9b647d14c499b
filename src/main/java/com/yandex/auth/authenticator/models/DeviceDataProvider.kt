/*
 * Supplies the current DeviceData and can be called like a function or given as a lambda.
 */
package com.yandex.auth.authenticator.models

fun interface DeviceDataProvider {
	operator fun invoke(): DeviceData
}
