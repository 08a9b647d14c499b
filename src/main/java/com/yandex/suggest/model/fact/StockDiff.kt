/*
 * Holds a stock change as an Int state plus absolute and percent strings, compared and hashed by
 * all three.
 */
package com.yandex.suggest.model.fact

class StockDiff(
    val state: Int,
    val absolute: String,
    val percent: String
) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (!(other is StockDiff)) return false
            if (!(state == other.state && absolute == other.absolute && percent == other.percent)) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        // An Int's hash is its own value, so state 2 starts at 62. The absolute string's hash is
        // added to that, and the result is multiplied by 31 before the percent string's hash is
        // added.
        return percent.hashCode() + (state.hashCode() * 31 + absolute.hashCode()) * 31
    }

    public override fun toString(): String {
        return "StockDiff(state=" + state + ", absolute=" + absolute + ", percent=" + percent + ")"
    }
}
