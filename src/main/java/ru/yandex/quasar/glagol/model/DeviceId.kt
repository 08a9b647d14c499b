/*
 * Pairs a device id with its platform; equality compares both fields.
 */
package ru.yandex.quasar.glagol.model

data class DeviceId(
    val deviceId: String,
    val platform: String
)
