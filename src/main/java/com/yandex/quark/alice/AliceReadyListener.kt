package com.yandex.quark.alice

/**
 * Told once the assistant has everything it needs to start.
 */
fun interface AliceReadyListener {
    fun onAliceReady()
}
