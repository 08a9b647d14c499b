@file:JvmName("Assert")
@file:JvmMultifileClass

// The widget-logging part of Assert, kept apart so the other checks do not wait on the search
// classes.
package ru.yandex.mt.validate

import android.content.Context
import android.content.Intent
import com.yandex.android.utils.UriUtils
import flex.command.Command
import org.chromium.ui.base.SPenSupport
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.web.uri.custom.YandexDeeplinkUriHandler

fun logIntentIfOpenSearchFromWidget(context: Context, intent: Intent) {
    val data = intent.data ?: return
    val internalSchemes = YandexDeeplinkUriHandler.internalSchemes
    val source = UriUtils.getQueryParameterSafe(data, context.packageName + "_SOURCE")
    // Only these two widget sources are logged; any other value, or none, returns without logging.
    val size: String = when (source) {
        "WIDGET_4X1" -> "4x1"
        "WIDGET_4X1_PLUS" -> "4x1+"
        else -> return
    }
    Command.getLogsProvider().logWidgetViewClickEvent(Device.getWidgetSizeForLogs(size), "SEARCH")
    SPenSupport.logWidgetFirstClick(size)
}
