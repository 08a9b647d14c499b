/*
 * Incoming push with its sender id and its string key-value data.
 */
package com.yandex.auth.authenticator.library.push

class PushMessage(
    val from: String,
    val data: Map<String, String>,
)
