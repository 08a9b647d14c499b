/*
 * Stores chart points, optional date and price legends and the Y range. Equality and hashing cover
 * all five fields.
 */
package com.yandex.suggest.model.fact

class ChartData(
    points: ArrayList<Double>,
    dateLegend: ArrayList<String>?,
    priceLegend: ArrayList<String>?,
    val minY: Double,
    val maxY: Double
) {
    /**
     * The constructor's ArrayLists are kept as the same objects and exposed through read-only List
     * types.
     */
    val points: List<Double> = points
    val dateLegend: List<String>? = dateLegend
    val priceLegend: List<String>? = priceLegend

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (!(other is ChartData)) return false
            // The doubles are compared with compareTo, so NaN equals NaN and 0.0 differs from
            // -0.0. This matches the Double.hashCode used below.
            if (!(points == other.points && dateLegend == other.dateLegend && priceLegend == other.priceLegend && minY.compareTo(
                    other.minY
                ) == 0 && maxY.compareTo(other.maxY) == 0)
            ) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = points.hashCode() * 31
        // A null legend adds 0 before the next multiply by 31.
        result = (result + (dateLegend?.hashCode() ?: 0)) * 31
        result = (result + (priceLegend?.hashCode() ?: 0)) * 31
        result = (minY.hashCode() + result) * 31
        return maxY.hashCode() + result
    }

    public override fun toString(): String {
        return "ChartData(points=" + points + ", dateLegend=" + dateLegend + ", priceLegend=" + priceLegend + ", minY=" + minY + ", maxY=" + maxY + ")"
    }
}
