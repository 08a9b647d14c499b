package ru.yandex.searchlib.widget.ext

import android.content.Context
import ru.yandex.searchlib.stat.ApplicationLaunchStat
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.stat.ParamsBuilder
import ru.yandex.searchlib.widget.WidgetFeaturesConfig

/**
 * Reports widget clicks and launches: [message] is the MetricaLogger, [cause] the
 * WidgetFeaturesConfig (moved out of flex.parser.DecoderError, bodies unchanged).
 */
class WidgetStat(
    @JvmField var message: Any?,
    @JvmField var cause: Any?
) : ApplicationLaunchStat {

    fun reportWidgetClicked(
        context: Context,
        elementId: String?,
        appWidgetId: Int?,
        optParams: ParamsBuilder?
    ) {
        val metricaLogger = message as MetricaLogger
        // appWidgetId must not be null here.
        val info = WidgetUtils.getWidgetInfoProvider(context, appWidgetId!!)
        val widgetClass = info.appWidgetProviderClass
        val paramsBuilder = MetricaLogger.createParamsBuilder(3)
        val params = paramsBuilder.mParams
        params["element"] = elementId
        params["widgetProvider"] = widgetClass?.simpleName
        params["widgetDesign"] = getWidgetDesignValue(widgetClass)
        if (optParams != null) {
            paramsBuilder.addParams(optParams)
        }
        metricaLogger.reportEvent("searchlib_widget_clicked", paramsBuilder)
    }

    override fun reportApplicationLaunch(packageName: String, applicationPackageName: String) {
        (message as MetricaLogger).reportApplicationLaunch("widget", applicationPackageName)
    }

    fun getWidgetDesignValue(widgetClass: Class<*>?): String {
        return if ((cause as WidgetFeaturesConfig).useRoundedCornersDesign())
        {
            "roundedCorners"
        }
        else {
            "default"
        }
    }
}
