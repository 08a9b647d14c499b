package com.yandex.auth.authenticator.library.deps

import kotlinx.coroutines.flow.StateFlow

interface WindowFocusChangedEventOwner {
    /**
     * Star-projected, so collectors receive values only as Any?.
     */
    val windowFocusChanged: StateFlow<*>
}
