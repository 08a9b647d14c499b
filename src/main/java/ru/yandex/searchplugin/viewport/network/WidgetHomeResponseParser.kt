package ru.yandex.searchplugin.viewport.network

import android.net.Uri
import com.yandex.android.websearch.net.`HttpHeaders$Mutable` as Mutable
import com.yandex.android.websearch.net.HttpResponseCodeException
import com.yandex.android.websearch.net.Parser
import com.yandex.android.websearch.net.Result
import com.yandex.android.websearch.util.IOUtils
import jason.statham.tools.JasonPathFactoryKt.convertUrl
import java.io.IOException
import java.math.BigDecimal
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.viewport.ImageBlock
import ru.yandex.searchplugin.viewport.NewsCard
import ru.yandex.searchplugin.viewport.RateOfExchangeBlock
import ru.yandex.searchplugin.viewport.`RateOfExchangeBlock$Currency` as Currency
import ru.yandex.searchplugin.viewport.`RateOfExchangeBlock$Trend` as Trend
import ru.yandex.searchplugin.viewport.RatesOfExchangeCard
import ru.yandex.searchplugin.viewport.TemperatureBlock
import ru.yandex.searchplugin.viewport.TextBlock
import ru.yandex.searchplugin.viewport.TrafficJamBlock
import ru.yandex.searchplugin.viewport.`TrafficJamBlock$SemaphoreColor` as SemaphoreColor
import ru.yandex.searchplugin.viewport.TrafficJamCard
import ru.yandex.searchplugin.viewport.WeatherCard
import ru.yandex.searchplugin.viewport.WeatherConditionBlock
import ru.yandex.searchplugin.viewport.WeatherForecastBlock
import ru.yandex.searchplugin.widgetsapi.StocksBlock
import ru.yandex.searchplugin.widgetsapi.`StocksBlock$Data$Group` as Group
import ru.yandex.searchplugin.widgetsapi.`StocksBlock$Data$Group$Row` as Row
import ru.yandex.searchplugin.widgetsapi.TopnewsBlock
import ru.yandex.searchplugin.widgetsapi.`TopnewsBlock$Data$New` as New
import ru.yandex.searchplugin.widgetsapi.TrafficBlock
import ru.yandex.searchplugin.widgetsapi.WeatherBlock
import ru.yandex.searchplugin.widgetsapi.`WeatherBlock$WeatherItem` as WeatherItem
import ru.yandex.searchplugin.widgetsapi.`WidgetsapiResponse$Block` as Block
import yads.WidgetsapiResponseBundle

/**
 * The widget home response parser that WidgetHomeRequest.getParser returns. This role stood in the
 * merged melvirix.parser.Parser; it moved here with its body unchanged.
 */
class WidgetHomeResponseParser : Parser {
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, code: Int, headers: Mutable): Result {
        // Any other status, including other 2xx codes, is reported as HttpResponseCodeException.
        if (code != 200) {
            throw HttpResponseCodeException(code)
        }
        val response: WidgetsapiResponseBundle = try {
            // The whole body is read into a string before parsing. A JSONException becomes an
            // IOException to match the declared contract.
            val json = JSONObject(IOUtils.toString(source.inputStream()))
            WidgetsapiResponseBundle(json) { }
        } catch (e: JSONException) {
            throw IOException(e)
        }
        // These non-null casts fail if the response lacks a message or details.
        val message = response.message as String
        val details = response.details as String
        val data = WidgetHomeResponseData(response.status, message, details)
        val blocks = response.blocks as ArrayList<*>
        // The list is sized for the blocks plus some slack. Cards keep the order of the blocks,
        // and unknown block types add nothing.
        data.mCards = ArrayList(blocks.size + 4)
        for (item in blocks) {
            val block = item as Block
            val type = block.type
            val value = block.value
            val unit = TimeUnit.SECONDS
            val id2ttl = data.mId2ttl
            when (type) {
                "topnews" -> {
                    val topnews = if ("topnews" == type) value as TopnewsBlock else null
                    if (topnews != null) {
                        val newsData = topnews.data
                        if (!newsData.mCancelables.isEmpty()) {
                            for (newsItem in newsData.mCancelables) {
                                val news = newsItem as New
                                // Every news item takes the TTL of its block, converted from
                                // seconds: 300 becomes 300000 ms.
                                id2ttl.put(news.id, unit.toMillis(topnews.ttl.toLong()))
                                val image = news.image
                                val imageBlock = if (image != null) {
                                    // A missing URI becomes the string "null", not null.
                                    ImageBlock(image.cellId, image.lac, (image.mcc as Uri?).toString())
                                } else {
                                    null
                                }
                                val textBlock = TextBlock(news.text, convertUrl(news.url, "news"))
                                data.mCards.add(NewsCard(news.id, imageBlock, textBlock))
                            }
                        }
                    }
                }
                "traffic" -> {
                    val traffic = if ("traffic" == type) value as TrafficBlock else null
                    if (traffic != null) {
                        val trafficData = traffic.data
                        val id = traffic.id
                        id2ttl.put(id, unit.toMillis(traffic.ttl.toLong()))
                        // Compared without case. Anything other than red or yellow, including an
                        // unknown value, shows as GREEN.
                        val level = (trafficData.tokenStack as String).lowercase(Locale.US)
                        val color = when (level) {
                            "red" -> SemaphoreColor.RED
                            "yellow" -> SemaphoreColor.YELLOW
                            else -> SemaphoreColor.GREEN
                        }
                        val jamBlock = TrafficJamBlock(
                            trafficData.expr as String,
                            color,
                            trafficData.position,
                            convertUrl(trafficData.builder as Uri, "traffic")
                        )
                        data.mCards.add(TrafficJamCard(id, jamBlock))
                    }
                }
                "stocks" -> {
                    val stocks = if ("stocks" == type) value as StocksBlock else null
                    if (stocks != null) {
                        val id = stocks.id
                        id2ttl.put(id, unit.toMillis(stocks.ttl.toLong()))
                        val rates = ArrayList<RateOfExchangeBlock>()
                        for (group in stocks.data.defs) {
                            for (rowItem in (group as Group).rows) {
                                val row = rowItem as Row
                                val currency = Device.valueOfSafe(
                                    Currency::class.java,
                                    row.currency?.uppercase(Locale.US)
                                )
                                val url = row.url
                                val currencyUrl = if (url == null) null else convertUrl(url, "currency")
                                val trend = row.trend
                                val trendValue = if (trend != null) {
                                    // An unrecognised trend is kept as null rather than rejected.
                                    when (trend.lowercase(Locale.US)) {
                                        "upwards" -> Trend.UPWARD
                                        "zero" -> Trend.ZERO
                                        "downwards" -> Trend.DOWNWARD
                                        else -> null
                                    }
                                } else {
                                    null
                                }
                                // Accepts a comma decimal separator: "92,5" becomes 92.5. Any
                                // other malformed value throws NumberFormatException, which is not
                                // an IOException and leaves parse uncaught.
                                val rate = BigDecimal(row.value.replace(',', '.'))
                                val localCurrency = Device.valueOfSafe(
                                    Currency::class.java,
                                    row.localCurrency?.uppercase(Locale.US)
                                )
                                rates.add(RateOfExchangeBlock(currency, currencyUrl, trendValue, rate, localCurrency))
                            }
                        }
                        data.mCards.add(RatesOfExchangeCard(id, rates))
                    }
                }
                "weather" -> {
                    val weather = if ("weather" == type) value as WeatherBlock else null
                    if (weather != null) {
                        val weatherData = weather.data
                        id2ttl.put(weather.id, unit.toMillis(weather.ttl.toLong()))
                        val id = weather.id
                        val current = weatherData.mApplicationComponent as WeatherItem
                        var temperature = 0
                        // An unparsable temperature such as "" is shown as 0.
                        try {
                            temperature = Integer.parseInt(current.temperature)
                        } catch (e: NumberFormatException) {
                        }
                        val url = current.url
                        val temperatureBlock = TemperatureBlock(
                            temperature,
                            if (url == null) null else convertUrl(url, "weather")
                        )
                        val conditionBlock = WeatherConditionBlock()
                        conditionBlock.mDescription = weatherData.mApplication as String?
                        val images = ArrayList<ImageBlock>(1)
                        val icon = current.icon
                        // Only the current icon is shown; forecast icons go into their own blocks.
                        images.add(ImageBlock(icon.cellId, icon.lac, (icon.mcc as Uri?).toString()))
                        // Stays an empty list when the response has no forecast, so WeatherCard
                        // never receives null.
                        var forecasts: List<WeatherForecastBlock> = Collections.emptyList()
                        val forecastItems = weatherData.mStartComponent as ArrayList<*>?
                        if (forecastItems != null) {
                            val forecastBlocks = ArrayList<WeatherForecastBlock>(forecastItems.size)
                            forecasts = forecastBlocks
                            for (forecastItem in forecastItems) {
                                val forecast = forecastItem as WeatherItem
                                val forecastIcon = forecast.icon
                                val image = ImageBlock(
                                    forecastIcon.cellId,
                                    forecastIcon.lac,
                                    (forecastIcon.mcc as Uri?).toString()
                                )
                                var forecastTemperature = 0
                                try {
                                    forecastTemperature = Integer.parseInt(forecast.temperature)
                                } catch (e: NumberFormatException) {
                                }
                                forecastBlocks.add(WeatherForecastBlock(forecast.text, forecastTemperature, image))
                            }
                        }
                        data.mCards.add(WeatherCard(id, images, temperatureBlock, conditionBlock, forecasts))
                    }
                }
                else -> {
                }
            }
        }
        return WidgetHomeResponse(data)
    }
}
