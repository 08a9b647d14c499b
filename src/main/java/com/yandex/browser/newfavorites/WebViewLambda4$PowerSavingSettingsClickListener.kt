package com.yandex.browser.newfavorites

import android.app.Activity
import android.view.View
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment

/**
 * Opens the power saving settings from the sliding menu's power saving view. Moved, body
 * unchanged, out of com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (its else
 * branch, created as id 29).
 */
class `WebViewLambda4$PowerSavingSettingsClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Opens the power saving settings with the same source label as the menu widget.
        SettingsOpenHelper.openSettings(
            0,
            1,
            target as Activity,
            "power saving mode widget",
            PowerSavingModeSettingsFragment::class.java.name
        )
    }
}
