/*
 * Sends Ktor's HTTP client log messages to Android's debug log under the "HttpClient" tag, one
 * entry per line of the message.
 */
package com.yandex.smartcamera.multiplatform.networking

import android.util.Log

import io.ktor.client.plugins.logging.Logger

import kotlin.math.min

internal object AndroidHttpClientLogger: Logger {
    override fun log(message: String) {

        // Logs the message line by line, splitting lines longer than maxLogLineSize into several entries

        val maxLogLineSize = 3500
        val len = message.length
        var i = 0
        while (i < len) {
            var newlineIndex = message.indexOf('\n', i)
            if (newlineIndex == -1) newlineIndex = len

            var skip = i
            // Each line logs at least once: an empty line logs one empty entry. An 8000-character
            // line logs chunks of 3500, 3500 and 1000.
            while (true) {
                val chunk = min(newlineIndex, skip + maxLogLineSize)
                Log.d("HttpClient", message.substring(skip, chunk))
                skip = chunk
                if (skip >= newlineIndex) break
            }

            // Skipping past the newline means a trailing newline adds no extra entry, and an empty
            // message logs nothing.
            i = newlineIndex + 1
        }
    }
}
