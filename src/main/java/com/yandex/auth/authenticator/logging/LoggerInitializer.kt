/*
 * Registers a Napier DebugAntilog as the base antilog, which outputs what Logger and ModuleLogger
 * send to Napier.
 */
package com.yandex.auth.authenticator.logging

import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

object LoggerInitializer {
    fun init() {
        val debugAntilog = DebugAntilog()
        Napier.base(debugAntilog)
    }
}
