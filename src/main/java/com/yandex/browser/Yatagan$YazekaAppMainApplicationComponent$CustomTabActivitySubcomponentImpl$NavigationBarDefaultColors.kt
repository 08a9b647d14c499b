package com.yandex.browser

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.SafeImmutableLiveData
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarDefaultColorController
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.omnibar.bars.address.theme.PaintData

/**
 * The custom tab's default navigation bar colour: vinsDirectiveKind holds the custom tab data
 * handler, logger the omnibar's theme features. Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 13).
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NavigationBarDefaultColors`(
    @JvmField val vinsDirectiveKind: Any?,
    @JvmField val logger: Any?,
) : NavigationBarDefaultColorController {
    /**
     * Color priority is the intent's scheme color, then features.getToolbarColor(), then the theme
     * PaintData color.
     */
    override fun getDefaultState(): SafeImmutableLiveData<NavigationBarColorOverride> {
        val features = vinsDirectiveKind as CustomTabDataHandler
        val intent = (features.mParamOverrideMap as Storage).mPreferences as Intent?
        var intentColor: Int? = null
        if (intent != null) {
            val nightMode = ((features.mManager as Activity).resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            // Scheme 2 is read in night mode and 1 otherwise.
            val toolbarColor = CustomTabsIntent.getColorSchemeParams(intent, if (nightMode) 2 else 1).toolbarColor
            if (toolbarColor != null) {
                // Forces the color to be fully opaque.
                intentColor = toolbarColor or 0xff000000.toInt()
            }
        }
        // For example, an intent color 0x00336699 becomes 0xFF336699, so a transparent toolbar
        // color still yields a visible bar.
        val color = intentColor
            ?: features.getToolbarColor()
            ?: (((logger as FeaturesCommon).mParamOverrideMap as Lazy<*>).value as PaintData).mColor
        val override = NavigationBarColorOverride(color)
        return SafeImmutableLiveData(override)
    }
}
