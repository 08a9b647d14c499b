/*
 * A SlothResult whose only data is a device identifier string.
 */
package com.yandex.passport.sloth

data class DeviceUnbinded(val deviceId: String) : SlothResult
