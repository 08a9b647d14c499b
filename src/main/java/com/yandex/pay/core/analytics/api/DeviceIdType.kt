/*
 * Tags a device identifier string as either a Gaid or a DeviceId.
 */
package com.yandex.pay.core.analytics.api

public sealed interface DeviceIdType {
    public data class Gaid(val value: String) : DeviceIdType
    public data class DeviceId(val value: String) : DeviceIdType
}
