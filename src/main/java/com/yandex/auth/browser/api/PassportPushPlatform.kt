package com.yandex.auth.browser.api

/** The push service that delivered a new token. */
enum class PassportPushPlatform {
    FCM,
    HMS,
    RUSTORE,
}
