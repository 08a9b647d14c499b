package ru.yandex.searchplugin.morda.div.stocks

import com.yandex.browser.chart.line.data.LineChartMarkerProvider
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable

/**
 * The stocks chart's marker: the div card view shown at the selected point, and the card's date
 * and price variables (either may be null) that hold that point's values.
 */
class DivStocksChartMarkerProvider(
    val dateVariable: Variable.DoubleVariable?,
    val priceVariable: Variable.DoubleVariable?,
    val markerView: Div2View,
) : LineChartMarkerProvider
