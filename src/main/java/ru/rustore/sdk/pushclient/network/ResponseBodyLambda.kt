/*
 * Builds a coroutine block that returns the response body as text, or empty.
 */
package ru.rustore.sdk.pushclient.network

import kotlinx.coroutines.CoroutineScope

import okhttp3.Response

internal fun Response.readBody(): suspend CoroutineScope.() -> String = {
    body
        ?.string()
        .orEmpty()
}
