package com.yandex.browser.activator.sessionness

/**
 * A source that can keep the current start from counting as a session; PostponedSessionnessTracker
 * asks each one in turn.
 */
fun interface SessionnessSuppressor {
    fun shouldSuppressSessionness(): Boolean
}
