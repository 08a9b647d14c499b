/*
 * Three states a device connection can be in: OPENED, RETRY, CLOSED.
 */
package ru.yandex.quasar.glagol.model

enum class DeviceConnectionState {
    OPENED, RETRY, CLOSED
}
