/*
 * Lists network logging levels by lowercase name and maps each one-to-one onto Ktor's logging
 * LogLevel through ktorLogLevel. Because that property is internal, the Ktor type stays inside the
 * module.
 */
package com.yandex.auth.authenticator.network

enum class LogLevel {
    none,
    info,
    headers,
    body,
    all,
    ;

    internal val ktorLogLevel: io.ktor.client.plugins.logging.LogLevel
        get() = when (this) {
            none -> io.ktor.client.plugins.logging.LogLevel.NONE
            info -> io.ktor.client.plugins.logging.LogLevel.INFO
            headers -> io.ktor.client.plugins.logging.LogLevel.HEADERS
            body -> io.ktor.client.plugins.logging.LogLevel.BODY
            all -> io.ktor.client.plugins.logging.LogLevel.ALL
        }
}
