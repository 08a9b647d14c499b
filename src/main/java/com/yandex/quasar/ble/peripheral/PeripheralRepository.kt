/*
 * Declares a repository interface whose only member is a two-value ADDED/UPDATED result enum.
 */
package com.yandex.quasar.ble.peripheral

interface PeripheralRepository {

    enum class Result {
        ADDED,
        UPDATED
    }

}
