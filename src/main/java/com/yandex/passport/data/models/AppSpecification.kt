package com.yandex.passport.data.models

/**
 * The app an account-filter config entry applies to: its passport and app version rules and its
 * app id, each absent when the config reply gives none. ConfigEntry compares entries through this
 * class's equality.
 */
data class AppSpecification(
    val amVersion: VersionRule?,
    val appVersion: VersionRule?,
    val appId: String?,
)
