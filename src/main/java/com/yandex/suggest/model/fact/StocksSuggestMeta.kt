/*
 * Fact metadata for a stock quote, adding a price, a change and an optional chart to the type,
 * image network and log data. All other parent fields are passed as null.
 */
package com.yandex.suggest.model.fact

import com.yandex.suggest.image.SuggestImageNetwork
import com.yandex.suggest.model.DataForLog

class StocksSuggestMeta(
    type: String?,
    suggestImageNetwork: SuggestImageNetwork?,
    dataForLog: DataForLog?,
    val price: String,
    val diff: StockDiff,
    val chartData: ChartData?
) : FactSuggestMeta(type, suggestImageNetwork, null, null, null, null, null, dataForLog) {

    public override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // An exact class match is required, so a subclass instance never equals this one. The
            // parent's fields are checked before price, diff and chart.
            if (!StocksSuggestMeta::class.java.equals(other?.javaClass) || !super.equals(other)) {
                return false
            }
            val stocksSuggestMeta = other as StocksSuggestMeta
            if (!(price == stocksSuggestMeta.price && diff.equals(stocksSuggestMeta.diff) && chartData == stocksSuggestMeta.chartData)) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        val result = (super.hashCode() * 31 + price.hashCode()) * 31
        // A null chart adds 0 to the hash.
        return (diff.hashCode() + result) * 31 + (chartData?.hashCode() ?: 0)
    }
}
