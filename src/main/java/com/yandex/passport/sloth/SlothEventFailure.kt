/*
 * Failure event with two flags: whether to show a message and whether to skip the native fallback.
 */
package com.yandex.passport.sloth

data class SlothEventFailure(val showMessage: Boolean, val ignoreBackToNativeFallback: Boolean) : SlothEvent {
    override fun toString(): String =
        "Failure(showMessage=$showMessage, ignoreBackToNativeFallback=$ignoreBackToNativeFallback)"
}
