package com.yandex.smartcam

import kotlinx.coroutines.channels.ProducerScope

// Kind 0 forwards the dark theme flag, any other kind only signals a change.
public class DarkThemeObserver(
    @JvmField public val callbackFlow: ProducerScope<*>,
    @JvmField public val kind: Int,
) : DarkThemeStateObserver {
    /**
     * The casts are unchecked. kind must match the producer's element type, or collectors receive
     * wrong values. trySend drops the value if the channel is closed or full.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onNightModeChanged(isDarkTheme: Boolean) {
        when (kind) {
            0 -> (callbackFlow as ProducerScope<Boolean>).trySend(isDarkTheme)
            else -> (callbackFlow as ProducerScope<Unit>).trySend(Unit)
        }
    }
}
