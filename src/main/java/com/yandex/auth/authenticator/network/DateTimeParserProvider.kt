/*
 * Builds a new Ktor GMTDateParser from one fixed pattern on every call.
 */
package com.yandex.auth.authenticator.network

import io.ktor.util.date.GMTDateParser

internal object DateTimeParserProvider : () -> GMTDateParser {
    override fun invoke(): GMTDateParser {
        return GMTDateParser("***, dd MMM YYYY hh:mm:ss zzz")
    }
}
