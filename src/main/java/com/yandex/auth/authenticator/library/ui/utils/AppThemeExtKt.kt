/*
 * Holds theme helpers around a file-level cache of the device's resolved night mode.
 * collectRealAppTheme fills the cache from Configuration.uiMode, and isDark reads it to resolve
 * SYSTEM, so SYSTEM follows the most recent collect call. The file also maps each AppTheme to a
 * drawable and string resource pair and to a PassportTheme.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.ui.items.AppTheme
import com.yandex.passport.api.PassportTheme

/**
 * Only collectRealAppTheme writes this, and it always stores DARK or LIGHT.
 */
private var REAL_APP_THEME = AppTheme.SYSTEM

internal fun AppTheme.Companion.collectRealAppTheme(context: Context) {
    // The mask keeps only the night bits; UI_MODE_NIGHT_UNDEFINED or any other value falls through
    // to LIGHT.
    when (context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
        UI_MODE_NIGHT_YES -> REAL_APP_THEME = AppTheme.DARK
        UI_MODE_NIGHT_NO -> REAL_APP_THEME = AppTheme.LIGHT
        else -> REAL_APP_THEME = AppTheme.LIGHT
    }
}

/**
 * The first value is the icon drawable id and the second is the label string id.
 */
internal val AppTheme.resources: Pair<Int, Int> get() {
    return when (this) {
        AppTheme.LIGHT -> R.drawable.yandex_key_ic_settings_theme_light to
                R.string.yandex_key_settings_app_theme_light

        AppTheme.DARK -> R.drawable.yandex_key_ic_settings_theme_dark to
                R.string.yandex_key_settings_app_theme_dark

        AppTheme.SYSTEM -> R.drawable.yandex_key_ic_settings_theme_system to
                R.string.yandex_key_settings_app_theme_system
    }
}

@Composable
internal fun isDark(theme: AppTheme): Boolean {
    return when (theme) {
        AppTheme.LIGHT -> false
        AppTheme.DARK -> true
        AppTheme.SYSTEM -> isDark(REAL_APP_THEME)
    }
}

internal fun AppTheme.toPassportTheme(): PassportTheme {
    return when (this) {
        AppTheme.LIGHT,
        AppTheme.DARK -> PassportTheme.LIGHT
        AppTheme.SYSTEM -> PassportTheme.FOLLOW_SYSTEM
    }
}
