/*
 * Applies the saved theme choice to AppCompat's default night mode. Both initialize and setupTheme
 * first record the device's current night mode through collectRealAppTheme so that SYSTEM can be
 * resolved elsewhere. setupTheme then maps Settings.appTheme to the matching night mode constant.
 */
package com.yandex.auth.authenticator.library.ui.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.ui.utils.collectRealAppTheme
import com.yandex.auth.authenticator.settings.Settings
import com.yandex.auth.authenticator.ui.items.AppTheme

@KeyScoped
class ThemeSupportImpl(
    @ApplicationContext
    private val context: Context,
    private val settings: Settings,
) : ThemeSupport {

    private fun setDarkTheme(settings: Settings) {
        // The when covers every AppTheme value, so adding a new value breaks compilation here
        // until it is mapped.
        when (settings.appTheme) {
            AppTheme.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            AppTheme.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            AppTheme.SYSTEM -> AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            )
        }
    }

    override fun initialize() {
        AppTheme.collectRealAppTheme(context)
    }

    override fun setupTheme() {
        AppTheme.collectRealAppTheme(context)
        setDarkTheme(settings)
    }
}
