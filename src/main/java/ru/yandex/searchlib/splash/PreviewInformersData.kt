package ru.yandex.searchlib.splash

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import com.yandex.yazeka.R
import ru.yandex.searchlib.informers.CurrencyInformerData
import ru.yandex.searchlib.informers.TrafficInformerData
import ru.yandex.searchlib.informers.WeatherInformerData
import ru.yandex.searchlib.informers.main.`BaseRatesInformerData$CurrencyRateImpl`
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchlib.util.ResUrlHelper
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewInformersSampleTrendData

/**
 * The sample informers data shown in the splash and widget previews.
 */
@Suppress("UNCHECKED_CAST")
open class PreviewInformersData(activity: AppCompatActivity, providers: Collection<RedesignableWidgetInformersProvider>) {

    @JvmField
    val context: Context = activity.applicationContext

    @JvmField
    val providers: Collection<RedesignableWidgetInformersProvider> = providers

    // The preview region uses id 0, with a title taken from resources.
    @JvmField
    val region: RegionImpl = RegionImpl(0, context.getString(R.string.searchlib_widget_preview_region_title), null)

    @JvmField
    var informersData: ArrayMap<String, Any?>? = null

    open fun createTrendData(): WidgetPreviewInformersSampleTrendData? {
        return null
    }

    /**
     * The map is built on the first call and then reused. Capacity is the provider count plus the
     * four fixed keys.
     */
    fun getInformersData(): Map<String, Any?> {
        val loggerConfiguration = this.providers
        val handler = this.context
        if (this.informersData == null) {
            val map = ArrayMap<String, Any?>(loggerConfiguration.size + 4)
            this.informersData = map
            map["traffic"] = TrafficInformerData(
                handler.resources.getInteger(R.integer.searchlib_splashscreen_bar_preview_traffic_value),
                handler.getString(R.string.searchlib_splashscreen_bar_preview_traffic_color),
                handler.getString(R.string.searchlib_splashscreen_bar_preview_traffic_description),
                null,
                getRegion(),
                0
            )
            val logContextId = this.informersData!!
            val icons = HashMap<String, String>(2)
            val iconUri = ResUrlHelper.buildDrawableUriString(R.drawable.searchlib_splashscreen_bar_preview_weather_icon)
            icons["light"] = iconUri
            icons["dark"] = iconUri
            logContextId["weather"] = WeatherInformerData(
                handler.resources.getInteger(R.integer.searchlib_splashscreen_bar_preview_weather_temperature),
                icons,
                handler.getString(R.string.searchlib_splashscreen_bar_preview_weather_description),
                null,
                getRegion()
            )
            this.informersData!!["currency"] = CurrencyInformerData(
                `BaseRatesInformerData$CurrencyRateImpl`.create(
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_currency),
                    java.lang.Float.valueOf(handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_value)),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_format),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_first_trend),
                    null
                ),
                `BaseRatesInformerData$CurrencyRateImpl`.create(
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_currency),
                    java.lang.Float.valueOf(handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_value)),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_format),
                    handler.getString(R.string.searchlib_splashscreen_bar_preview_rates_second_trend),
                    null
                ),
                getRegion(),
                0
            )
            this.informersData!!["trend"] = createTrendData()
            // Providers are applied after the fixed entries, so a provider key equal to "traffic",
            // "weather", "currency" or "trend" overrides it.
            for (provider in loggerConfiguration) {
                this.informersData!!.putAll(provider.getInformersSampleData(handler) as Map<String, Any?>)
            }
        }
        return this.informersData!!
    }

    open fun getRegion(): RegionImpl {
        return region
    }
}
