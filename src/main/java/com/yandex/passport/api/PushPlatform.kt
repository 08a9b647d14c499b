package com.yandex.passport.api

/** The push service that an application receives its pushes through. */
enum class PushPlatform {
    FCM,
    HMS,
    RUSTORE,
}
