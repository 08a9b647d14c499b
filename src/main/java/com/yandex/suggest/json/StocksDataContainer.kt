/*
 * Mutable holder filled field by field by the stocks parser, which requires only price and diff.
 */
package com.yandex.suggest.json

internal class StocksDataContainer {
    @JvmField var diff: ArrayList<String>? = null
    @JvmField var price: String? = null
    @JvmField var points: ArrayList<Double>? = null
    @JvmField var maxY: Double? = null
    @JvmField var minY: Double? = null
    @JvmField var dateLegend: ArrayList<String>? = null
    @JvmField var priceLegend: ArrayList<String>? = null
}
