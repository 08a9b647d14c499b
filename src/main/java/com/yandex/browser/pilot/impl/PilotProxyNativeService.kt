/*
 * Declares the three outcomes a proxy connection can report: connected, disconnected and failed.
 * Each carries the PilotProxyConnection it concerns.
 */
package com.yandex.browser.pilot.impl

import com.yandex.browser.pilot.PilotProxyConnection

internal class PilotProxyNativeService {
    sealed interface ConnectionEvent {
        data class Connected(val connection: PilotProxyConnection) : ConnectionEvent

        data class Disconnected(val connection: PilotProxyConnection) : ConnectionEvent

        data class Failed(val connection: PilotProxyConnection) : ConnectionEvent
    }
}
