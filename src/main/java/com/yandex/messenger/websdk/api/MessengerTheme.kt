package com.yandex.messenger.websdk.api

/**
 * No equals override, so themes compare by identity.
 */
sealed class MessengerTheme(@JvmField val urlFlagValue: String) {
    class DARK(urlFlagValue: String): MessengerTheme(urlFlagValue) {
        companion object {
            @JvmField
            val INSTANCE = DARK("dark")

            @JvmField
            val light = DARK("light")
        }
    }
}
