/*
 * Points Ktor's Logging plugin at its default logger, with a detail level taken from the given
 * LogLevel.
 */
package com.yandex.auth.authenticator.network

import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

internal class LoggingConfigurer(
    private val logLevel: LogLevel,
): (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        config.logger = Logger.DEFAULT
        config.level = logLevel.ktorLogLevel
    }
}
