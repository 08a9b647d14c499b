package com.yandex.messenger.websdk.api

/**
 * Type of push token
 */
public enum class PushTokenType(public val value: String) {
    /**
     * FCM's value is plain "android". The others add a suffix.
     */
    FCM("android"),
    HMS("android_hms"),
    RUSTORE("android_rustore")
}
