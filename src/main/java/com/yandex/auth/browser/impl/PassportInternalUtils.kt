/*
 * Maps the browser's theme and push platform enums onto passport's one case at a time, and sorts
 * throwables into PassportApiException through one shared handler.
 */
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.PassportPushPlatform
import com.yandex.auth.browser.api.PassportUiTheme
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PushPlatform

/** Turns the browser's passport values into the library's. */
internal object PassportInternalUtils {
    /**
     * One handler serves every call; handleException keeps no state between calls.
     */
    private val exceptionHandler = PassportExceptionHandler()

    /** An unspecified theme follows the system's. */
    @JvmStatic
    fun toPassportTheme(theme: PassportUiTheme): PassportTheme = when (theme) {
        PassportUiTheme.LIGHT -> PassportTheme.LIGHT
        PassportUiTheme.DARK -> PassportTheme.DARK
        PassportUiTheme.FOLLOW_SYSTEM, PassportUiTheme.UNSPECIFIED -> PassportTheme.FOLLOW_SYSTEM
    }

    @JvmStatic
    fun toPassportPushPlatform(platform: PassportPushPlatform?): PushPlatform? = when (platform) {
        PassportPushPlatform.FCM -> PushPlatform.FCM
        PassportPushPlatform.HMS -> PushPlatform.HMS
        PassportPushPlatform.RUSTORE -> PushPlatform.RUSTORE
        // A null platform stays null rather than falling back to any platform.
        null -> null
    }

    @JvmStatic
    fun parsePassportApiException(throwable: Throwable): PassportApiException =
        exceptionHandler.handleException(throwable)
}
