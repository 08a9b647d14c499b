package com.yandex.auth.authenticator.push

/**
 * Wraps a push message
 */
class PushMessage(
    internal val data: Map<String, String>
) {

    /**
     * Returns null when the message has no entry for key.
     */
    fun get(key: String): String? = data[key]
}
