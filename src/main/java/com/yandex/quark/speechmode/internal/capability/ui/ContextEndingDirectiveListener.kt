package com.yandex.quark.speechmode.internal.capability.ui

/** Hears each decoded time-ending banner directive, with the time left in the speech context. */
fun interface ContextEndingDirectiveListener {
    fun onContextEndingReceived(timeRemaining: Long)
}
