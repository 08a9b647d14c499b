/*
 * Contract for recording an emergency exit with a free-text message, implemented by
 * EmergencyLogger.
 */
package com.yandex.auth.authenticator.logging

interface IEmergencyLogger {
    fun log(message: String)
}
