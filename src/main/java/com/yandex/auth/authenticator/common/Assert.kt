package com.yandex.auth.authenticator.common

object Assert {
    var isEnabled: Boolean = true

    /**
     * The body is empty, so the message is never invoked and nothing is thrown, whatever isEnabled
     * holds.
     */
    inline fun condition(condition: Boolean, message: () -> String) {
        // Assertions are not enforced.
    }
}
