package com.yandex.suggest.json

/**
 * Only price and diff are checked for presence in FactMetaContainer.
 */
internal class StocksDataContainer {
    var diff: ArrayList<String>? = null
    var price: String? = null
    var points: ArrayList<Double>? = null
    var maxY: Double? = null
    var minY: Double? = null
    var dateLegend: ArrayList<String>? = null
    var priceLegend: ArrayList<String>? = null
}
