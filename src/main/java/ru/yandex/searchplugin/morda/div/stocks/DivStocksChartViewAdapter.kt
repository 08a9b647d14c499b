/*
 * Plugs "chart" custom blocks of a div layout into a LineChartView. createView makes an empty
 * chart view. bindView reads the block's customProps JSON and turns it into points, colors,
 * legend, gradient and marker settings, which it packs into one LineChartData and pushes to the
 * view. Problems are logged through RedirLogReporter under "morda". Some problems stop binding and
 * others fall back to defaults. When interactions are enabled, bindView also declares marker
 * variables in the shared DivVariableController, parses a nested marker card and loads it into the
 * Div2View from stocksChartMarkerDivViewProvider.
 */
package ru.yandex.searchplugin.morda.div.stocks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.HtmlUtilsApp
import com.galraro.cookies.parseColorSafely
import com.yandex.android.websearch.QueryArgs
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.chart.line.LineChartView
import com.yandex.browser.chart.line.data.LineChartAxesConfig
import com.yandex.browser.chart.line.data.LineChartData
import com.yandex.browser.chart.line.data.LineChartGradientConfig
import com.yandex.browser.chart.line.data.LineChartLegendsConfig
import com.yandex.browser.chart.line.data.LineChartMarkerConfig
import com.yandex.browser.chart.line.data.LineChartPoint
import com.yandex.browser.flexntp.data.ParsingEnvironmentCallbacks
import com.yandex.browser.inside.view.InsideViewLayout
import com.yandex.browser.iot.IotFragmentContainer
import com.yandex.browser.morda.flex.DivDataParsingResult
import com.yandex.browser.ntp.suggest.ColorParseFallback
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.clid.ExceptionReportCallback
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivCustomContainerViewAdapter
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.util.`DivDataExtensionsKt$$ExternalSyntheticLambda0`
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.data.Variable
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBlurJsonParser
import com.yandex.div2.DivCustom
import com.yandex.div2.DivData
import com.yandex.divpro.di.NetworkModule
import com.yandex.videoeditor.LegendDateFormatter
import java.util.Collections
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.pushclient.app.ForwardingCallbacks
import ru.yandex.mt.image_recognizer.MarkerCardErrorsCallback
import ru.yandex.searchplugin.portal.api2.DivServices
import yads.reportUnknownDatePattern

/**
 * The div engine creates and binds chart views through this adapter. divContext is a lazy holder
 * that is resolved again each time variableController is read.
 */
class DivStocksChartViewAdapter(
    activity: YandexBrowserMainActivity,
    val divContext: com.yandex.yatagan.Lazy<Any>,
    val reporter: ForwardingCallbacks,
    val stocksChartMarkerDivViewProvider: IotFragmentContainer,
    val stocksChartDivDataParser: DivServices,
) : DivCustomContainerViewAdapter {
    /**
     * Only createView uses this, as the context for new chart views.
     */
    val activity: AppCompatActivity = activity
    /**
     * Resolves divContext and casts it to Div2Context on every read, so a lazy value of any other
     * type throws ClassCastException here. Marker variables are declared in the controller this
     * returns.
     */
    val variableController: DivVariableController
        get() {
            val div2Component = (divContext.get() as Div2Context).div2Component
            return div2Component.mDivVariableController
        }

    /**
     * Only the exact literal "chart" is accepted, and createView and bindView check the same
     * literal again.
     */
    override fun isCustomTypeSupported(customType: String): Boolean {
        return (customType == "chart")
    }

    override fun createView(
        divCustom: DivCustom,
        div2View: Div2View,
        expressionResolver: ExpressionResolver,
        divStatePath: DivStatePath,
    ): View {
        // A mismatched type is only logged, and a LineChartView is still returned so the layout
        // always receives a view.
        if (divCustom.customType != "chart") {
            reporter.target as RedirLogReporterWrapper
            RedirLogReporter.logServiceError(
                "morda",
                "morda_card_error",
                "div_stocks_chart: unexpected view type"
            )
        }
        return LineChartView(activity)
    }

    /**
     * The first three checks return before anything touches the view, so a rejected bind leaves
     * the view showing its previous data.
     */
    override fun bindView(
        view: View,
        divCustom: DivCustom,
        div2View: Div2View,
        expressionResolver: ExpressionResolver,
        divStatePath: DivStatePath,
    ) {
        if (divCustom.customType != "chart") {
            reporter.target as RedirLogReporterWrapper
            RedirLogReporter.logServiceError(
                "morda",
                "morda_card_error",
                "div_stocks_chart: unexpected custom type"
            )
            return
        }

        if (view !is LineChartView) {
            reporter.target as RedirLogReporterWrapper
            RedirLogReporter.logServiceError(
                "morda",
                "morda_card_error",
                "div_stocks_chart: unexpected view type"
            )
            return
        }

        val props = divCustom.customProps
        if (props == null) {
            reporter.target as RedirLogReporterWrapper
            RedirLogReporter.logServiceError(
                "morda",
                "morda_card_error",
                "div_stocks_chart: properties not set"
            )
            return
        }

        // optString gives "" for a missing key and takeIf turns that into null, so a missing array
        // ends as an empty point list. Each element needs a numeric "value" and an integer
        // "timestamp": {"value":101.5,"timestamp":60} becomes LineChartPoint(60f, 101.5f), with
        // the timestamp as x and the value as y.
        val pointsJsonString = props.optString("chart_values").takeIf { it.isNotEmpty() }
        val chartPoints = if (pointsJsonString == null) {
            null
        } else {
            val chartPointsArray: MutableList<LineChartPoint> = ArrayList()
            try {
                val jsonArray = JSONArray(pointsJsonString)
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val pointObject = jsonArray.getJSONObject(i)
                    val value = pointObject.getDouble("value").toFloat()
                    val timestamp = pointObject.getLong("timestamp").toFloat()
                    val point = LineChartPoint(timestamp, value)
                    chartPointsArray.add(point)
                }
            } catch (exception: JSONException) {
                reporter.target as RedirLogReporterWrapper
                RedirLogReporter.logServiceError(
                    "morda",
                    "morda_card_error",
                    "div_stocks_chart: failed to deserialize chart points, ${exception.message}",
                    null,
                    ExceptionReportCallback(exception, 23)
                )
            }
            chartPointsArray
        }

        // The fixed ARGB constant is used whenever optColorWithReporting yields null, for example
        // when "chart_line_color" is absent.
        val lineColor = optColorWithReporting("chart_line_color", props) ?: (-16711936)
        // optBoolean returns the fallback true when the key is missing or not a boolean.
        val showLineEndDot = props.optBoolean("chart_show_line_end_dot", true)
        val axesConfig = LineChartAxesConfig()
        // Both a missing type and an unknown name are reported and fall back to 3, the "month"
        // code. For example, "quarter" maps to 0, gets logged, and becomes 3. The codes 1 to 5
        // pick the default date pattern below.
        val chartTypeString = props.optString("chart_type").takeIf { it.isNotEmpty() }
        val chartType = if (chartTypeString == null) {
            reporter.target as RedirLogReporterWrapper
            RedirLogReporter.logServiceError(
                "morda",
                "morda_card_error",
                "div_stocks_chart: unexpected chart type"
            )
            var defaultType = 3
            defaultType
        } else {
            when (chartTypeString) {
                "day" -> 1
                "week" -> 2
                "month" -> 3
                "year" -> 4
                "all_time" -> 5
                else -> 0
            }.let { argument ->
                if (argument == 0) {
                    reporter.target as RedirLogReporterWrapper
                    RedirLogReporter.logServiceError(
                        "morda",
                        "morda_card_error",
                        "div_stocks_chart: unexpected chart type"
                    )
                    3
                } else {
                    argument
                }
            }
        }

        // The tag is read as a BCP 47 language tag, and a malformed tag makes setLanguageTag throw
        // IllformedLocaleException out of bindView. An empty or missing tag uses the device
        // default locale.
        val localeString = props.optString("chart_locale").takeIf { it.isNotEmpty() }
        val locale = localeString?.let { Locale.Builder().setLanguageTag(it).build() }
            ?: Locale.getDefault()
        // An explicit pattern always wins over the per-type default. For example, chartType 2 with
        // no pattern gives "d MMM", and chartType 1 gives "HH:mm".
        val dateLabelsFormatString = props.optString("chart_date_legend_pattern").takeIf { it.isNotEmpty() }
        val dateLabelsFormat = dateLabelsFormatString ?: when (chartType) {
            1 -> "HH:mm"
            2, 3 -> "d MMM"
            4 -> "MMM"
            5 -> "MMM yyyy"
            else -> {
                reportUnknownDatePattern()
                return
            }
        }
        // Missing counts become 0, and a missing text size becomes NaN because optDouble defaults
        // to NaN. Both are passed on unchanged.
        val dateLabelsCount = props.optInt("chart_date_legends_count")
        val priceLabelsCount = props.optInt("chart_price_legends_count")
        // Unlike the line color, the legend and divider colors get no fallback here and stay null
        // when absent.
        val labelsColor = optColorWithReporting("chart_legend_color", props)
        val labelsTextSize = props.optDouble("chart_legend_text_size")
        val dividerColor = optColorWithReporting("chart_divider_color", props)
        val legendsConfig = LineChartLegendsConfig(
            dateLabelsCount,
            LegendDateFormatter(
                28,
                dateLabelsFormat,
                locale,
            ),
            priceLabelsCount,
            labelsTextSize.toFloat(),
            labelsColor,
            dividerColor
        )
        // Each gradient color is independently nullable, and LineChartGradientConfig receives them
        // unchanged.
        val upGradientColor = optColorWithReporting("chart_gradient_up_color", props)
        val downGradientColor = optColorWithReporting("chart_gradient_down_color", props)
        val gradientConfig = LineChartGradientConfig(upGradientColor, downGradientColor)
        // Interactions are off unless the key is present and true. When off, the marker config
        // gets no provider, radius 0 and no color.
        val supportsInteractions = props.optBoolean("chart_supports_interactions")
        val markerConfig = if (supportsInteractions) {
            val markerColor = optColorWithReporting("chart_selection_axes_color", props)
            // A missing radius becomes 5.0 before it is converted to Float.
            val lineBulletRadius = props.optDouble("chart_line_point_radius", 5.0).toFloat()
            // Each non-empty name becomes a DoubleVariable starting at 0.0. Only these named
            // variables are passed to declareIfNotExists and then to DivStocksChartMarkerProvider,
            // so a missing name gives a null variable.
            val dateVariableName = props.optString("chart_marker_date_variable_name").takeIf { it.isNotEmpty() }
            val dateVariable = dateVariableName?.let { name ->
                Variable.DoubleVariable(name, 0.0)
            }
            val priceVariableName = props.optString("chart_marker_price_variable_name").takeIf { it.isNotEmpty() }
            val priceVariable = priceVariableName?.let { name ->
                Variable.DoubleVariable(name, 0.0)
            }
            if (dateVariable != null) {
                HtmlUtilsApp.declareIfNotExists(variableController, dateVariable)
            }
            if (priceVariable != null) {
                HtmlUtilsApp.declareIfNotExists(variableController, priceVariable)
            }
            // The card JSON is either {"templates":{...},"card":{...}} or the card object itself
            // at the top level. Invalid JSON gives null data carrying that one exception. A
            // ParsingException gives null data carrying the collected errors plus that exception.
            // Otherwise the card comes back with any non-fatal errors collected during parsing.
            val markerCardJsonString = props.optString("chart_marker_card").takeIf {
                it.isNotEmpty()
            }
            val divData = markerCardJsonString?.let { jsonString ->
                val layout = stocksChartDivDataParser.layout as InsideViewLayout
                val divDataParsingResult = run {
                    val json = try {
                        JSONObject(jsonString)
                    } catch (exception: JSONException) {
                        return@run DivDataParsingResult(null, Collections.singletonList(exception))
                    }
                    // errorsCollector appends into throwables while parsing, so even a successful
                    // result can carry errors.
                    val throwables = arrayListOf<Exception>()
                    val errorsCollector = `DivDataExtensionsKt$$ExternalSyntheticLambda0`(throwables, 1)
                    val paramMap = QueryArgs.ParamMap(2)
                    val module = NetworkModule()
                    val callbacks = ParsingEnvironmentCallbacks(
                        layout,
                        paramMap,
                        module,
                    )

                    val environment = DivParsingEnvironment(errorsCollector, callbacks)
                    // Templates go into the environment before the card is parsed, so the card can
                    // reference them. getJSONObject throws JSONException when "templates" or
                    // "card" is not an object, and no catch here handles it.
                    if (json.has("templates")) {
                        val templateJsonString = json.getJSONObject("templates")
                        environment.parseTemplates(templateJsonString)
                    }
                    val card = try {
                        if (json.has("card")) {
                            val cardJsonString = json.getJSONObject("card")
                            DivBlurJsonParser.fromJson_2(environment, cardJsonString)
                        } else {
                            DivBlurJsonParser.fromJson_2(environment, json)
                        }
                    } catch (exception: ParsingException) {
                        return@run DivDataParsingResult(
                            null,
                            throwables + Collections.singletonList(exception)
                        )
                    }
                    DivDataParsingResult(card, throwables)
                }
                val parsingErrors = divDataParsingResult.parsingErrors
                // Any collected error, fatal or not, is logged through the reporter from
                // stocksChartDivDataParser.promo, not the constructor's reporter. Non-null card
                // data is still used even when errors were logged.
                if (!parsingErrors.isEmpty()) {
                    (stocksChartDivDataParser.promo as ForwardingCallbacks).target as RedirLogReporterWrapper
                    RedirLogReporter.logServiceError(
                        "morda",
                        "morda_card_error",
                        "div_stocks_chart: marker card parsing error",
                        null,
                        MarkerCardErrorsCallback(parsingErrors, 1)
                    )
                }
                divDataParsingResult.divData
            }
            // Card data is loaded into the provider's Div2View under the tag "chart_marker_card".
            // With no card, whether absent or failed, the marker provider is null, but the radius
            // and color still reach the chart.
            val markerViewScopeHelper = divData?.let {
                val inside2View = stocksChartMarkerDivViewProvider
                val componentView = inside2View.view as Div2View
                componentView.setData(DivDataTag("chart_marker_card"), it)
                componentView
            }
            LineChartMarkerConfig(
                markerViewScopeHelper?.let { view ->
                    DivStocksChartMarkerProvider(
                        dateVariable,
                        priceVariable,
                        view,
                    )
                },
                lineBulletRadius,
                markerColor,
            )
        } else {
            LineChartMarkerConfig(
                null,
                0.0f,
                null,
            )
        }
        // Missing points become an empty list, so the chart is still updated with the other
        // settings.
        val lineChartData = LineChartData(
            chartPoints ?: emptyList(),
            lineColor,
            axesConfig,
            legendsConfig,
            gradientConfig,
            markerConfig,
            showLineEndDot,
        )
        // The same object is stored on the view and then passed to updateChart, and both steps
        // happen on every successful bind.
        view.lineChartData = lineChartData
        view.updateChart(lineChartData)
    }

    override fun release(view: View, divCustom: DivCustom) {
    }

    /**
     * Returns null for a missing or empty field without reporting anything; for example, an absent
     * "chart_legend_color" yields null. Any other string goes to parseColorSafely, together with a
     * ColorParseFallback that carries this adapter and the field name.
     */
    fun optColorWithReporting(
        field: String,
        json: JSONObject
    ): Int? {
        val value = json.optString(field).takeIf { it.isNotEmpty() }
        return if (value != null) {
            parseColorSafely(
                value,
                ColorParseFallback(5, this, field)
            )
        } else {
            null
        }
    }
}
