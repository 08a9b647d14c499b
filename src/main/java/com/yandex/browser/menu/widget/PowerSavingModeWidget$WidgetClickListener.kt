package com.yandex.browser.menu.widget

import android.view.View
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment
import com.yandex.report.ReportManager

/**
 * Logs the power saving widget tap and opens its settings. Moved, body unchanged, out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 18).
 */
class `PowerSavingModeWidget$WidgetClickListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val widgetController = target as `PowerSavingModeWidget$WidgetController`
        // The tap is logged before the power saving settings screen opens, with the
        // widget's activity as host.
        ReportManager.getReporter("main").logEvent(
            "power_widget_action", `CachePolicy$EnumUnboxingLocalUtility`.m("power_widget_action", "tap"))
        SettingsOpenHelper.openSettings(
            0,
            1,
            widgetController.mActivity,
            "power saving mode widget",
            PowerSavingModeSettingsFragment::class.java.name
        )
    }
}
