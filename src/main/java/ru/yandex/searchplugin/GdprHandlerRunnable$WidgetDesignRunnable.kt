package ru.yandex.searchplugin

import android.content.Context
import android.content.Intent
import ru.yandex.searchlib.widget.SimpleWidgetComponent
import ru.yandex.searchlib.widget.WidgetFeaturesConfig

/**
 * GdprHandlerRunnable kind 2 hands it to the low-priority executor: a widget-design change re-
 * renders the search library widgets (kind 20). Moved, body unchanged, out of
 * flex.engine.DocumentEngine$$ExternalSyntheticLambda10.
 */
@Suppress("UNCHECKED_CAST")
class `GdprHandlerRunnable$WidgetDesignRunnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        val context2 = `f$0` as Context
        val widgetFeaturesConfig = `f$1` as WidgetFeaturesConfig
        val components = `f$2` as List<SimpleWidgetComponent>
        val sharedPreferences = context2.getSharedPreferences("widget_update_prefs", 0)
        for (component in components) {
            val infoProvider = component.getWidgetInfoProvider()
            // One flag per widget provider class. A missing flag reads as false, so a
            // false config never triggers an update on first run.
            val key = "use_rounded_corners_design-" + infoProvider.getAppWidgetProviderClass().name
            val useRoundedCornersDesign = widgetFeaturesConfig.useRoundedCornersDesign()
            if (useRoundedCornersDesign != sharedPreferences.getBoolean(key, false)) {
                // The new value is saved before the broadcast, so the broadcast is sent
                // once per change, not on every run.
                sharedPreferences.edit().putBoolean(key, useRoundedCornersDesign).apply()
                val appWidgetIds = infoProvider.getAppWidgetIds(context2)
                val appWidgetProviderClass = infoProvider.getAppWidgetProviderClass()
                context2.sendBroadcast(
                    Intent(context2, appWidgetProviderClass)
                        .setAction("android.appwidget.action.APPWIDGET_UPDATE")
                        .putExtra("appWidgetIds", appWidgetIds)
                )
            }
        }
    }
}
