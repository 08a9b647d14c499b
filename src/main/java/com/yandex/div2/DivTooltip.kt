package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** A tooltip of an element: what it shows, where and for how long. */
class DivTooltip(env: ParsingEnvironment, json: JSONObject) {
    @JvmField val id: String = json.getString("id")
    @JvmField val div: Div = Div.fromJson(env, json.getJSONObject("div"))
    @JvmField val duration: Expression<Long> = json.expression("duration", 5000L, TO_LONG)
    @JvmField val position: Expression<Position> = json.requiredExpression("position") {
        Position.fromString(it.toString()) ?: throw IllegalArgumentException("Unknown tooltip position: $it")
    }
    /** A shift of the tooltip from its position. */
    @JvmField val offset: DivPoint? = json.optJSONObject("offset")?.let(::DivPoint)

    /** Where the tooltip stands around its element; the order is the one the placement reads. */
    enum class Position(val value: String) {
        LEFT("left"), TOP_LEFT("top-left"), TOP("top"), TOP_RIGHT("top-right"), RIGHT("right"),
        BOTTOM_RIGHT("bottom-right"), BOTTOM("bottom"), BOTTOM_LEFT("bottom-left"), CENTER("center");

        companion object {
            fun fromString(value: String): Position? = entries.firstOrNull { it.value == value }
        }
    }
}

/** A point given by its two coordinates. */
class DivPoint(json: JSONObject) {
    @JvmField val x: DivDimension = DivDimension(json.getJSONObject("x"))
    @JvmField val y: DivDimension = DivDimension(json.getJSONObject("y"))
}

/** A length in the given unit. */
class DivDimension(json: JSONObject) {
    @JvmField val value: Expression<Double> = json.requiredExpression("value", TO_DOUBLE)
    @JvmField val unit: Expression<DivSizeUnit> = json.expression("unit", DivSizeUnit.DP) {
        DivSizeUnit.fromString(it.toString()) ?: throw IllegalArgumentException("Unknown size unit: $it")
    }
}

/** This length in pixels: dp and sp scaled by [metrics], px as given. */
fun DivDimension.toPx(metrics: android.util.DisplayMetrics, resolver: com.yandex.div.json.expressions.ExpressionResolver): Int {
    val length = value.evaluate(resolver).toFloat()
    return when (unit.evaluate(resolver)) {
        DivSizeUnit.DP -> android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, length, metrics)
        DivSizeUnit.SP -> android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, length, metrics)
        DivSizeUnit.PX -> length
    }.toInt()
}
