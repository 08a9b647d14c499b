package com.yandex.auth.authenticator.library.deps

import kotlinx.coroutines.flow.StateFlow

interface WindowFocusChangedEventOwner {
    /**
     * Whether the window has focus; the password block blurs codes while it hasn't.
     */
    val windowFocusChanged: StateFlow<Boolean>
}
