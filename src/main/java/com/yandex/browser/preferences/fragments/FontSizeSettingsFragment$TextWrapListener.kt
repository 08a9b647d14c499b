package com.yandex.browser.preferences.fragments

import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.browser.utils.Toast
import com.yandex.yazeka.R
import flex.utils.android.logSettingsParamChanged
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs

/**
 * The text-wrap switch's listener; moved with its body unchanged from the shared
 * com.yandex.browser.root.ClidProviderHolder, beside its only creator.
 */
class `FontSizeSettingsFragment$TextWrapListener`(
    @JvmField val fragment: FontSizeSettingsFragment,
) : `BaseBooleanPreference$OnBooleanPreferenceChangedListener` {

    override fun onCheckedChanged(checked: Boolean) {
        logSettingsParamChanged("settings", "textwrap", checked)
        // Turning wrap on forces the seek bar to progress 10 and locks it. The toast shows only
        // when the scale, rounded to a percent, is not 100. For example, a factor of 1.15 gives
        // 115, so the toast is shown. Turning wrap off only unlocks the bar and keeps its
        // progress.
        if (checked) {
            if (Math.round(YandexFontSizePrefs.getUserFontScaleFactor() * 100.0f) != 100) {
                Toast.makeText(fragment.context, R.string.bro_settings_main_font_size_text_wrap_toast, 0).show()
            }
            fragment.mSeekBar.progress = 10
            fragment.mSeekBar.isEnabled = false
            return
        }
        fragment.mSeekBar.isEnabled = true
    }
}
