package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

private val TO_SIZE_UNIT: (Any) -> DivSizeUnit = {
    DivSizeUnit.fromString(it.toString()) ?: throw IllegalArgumentException("Unknown size unit: $it")
}

/** The size of an element along one axis: fixed, its parent's, or its content's. */
sealed class DivSize {
    class Fixed(@JvmField val value: DivFixedSize) : DivSize()
    class MatchParent(@JvmField val value: DivMatchParentSize) : DivSize()
    class WrapContent(@JvmField val value: DivWrapContentSize) : DivSize()

    companion object {
        /** Reads a size by its "type"; absent, it is [default]. */
        @JvmStatic
        fun fromJson(env: ParsingEnvironment, json: JSONObject?, default: DivSize): DivSize = when (json?.optString("type")) {
            null -> default
            "fixed" -> Fixed(DivFixedSize(json))
            "match_parent" -> MatchParent(DivMatchParentSize(json))
            "wrap_content" -> WrapContent(DivWrapContentSize(json))
            else -> throw com.yandex.div.json.typeMismatch(json, "type", json.opt("type"))
        }
    }
}

/** A size in the given unit. */
class DivFixedSize(json: JSONObject) {
    @JvmField val value: Expression<Long> = json.requiredExpression("value", TO_LONG)
    @JvmField val unit: Expression<DivSizeUnit> = json.expression("unit", DivSizeUnit.DP, TO_SIZE_UNIT)
}

/** A bound of a size in the given unit. */
class DivSizeUnitValue(json: JSONObject) {
    @JvmField val value: Expression<Long> = json.requiredExpression("value", TO_LONG)
    @JvmField val unit: Expression<DivSizeUnit> = json.expression("unit", DivSizeUnit.DP, TO_SIZE_UNIT)
}

/** The parent's size, shared by [weight] among siblings, within the bounds. */
class DivMatchParentSize(json: JSONObject) {
    @JvmField val weight: Expression<Double>? = json.expression("weight", TO_DOUBLE)
    @JvmField val minSize: DivSizeUnitValue? = json.optJSONObject("min_size")?.let { DivSizeUnitValue(it) }
    @JvmField val maxSize: DivSizeUnitValue? = json.optJSONObject("max_size")?.let { DivSizeUnitValue(it) }
}

/** The content's size, kept within the parent's where [constrained], and within the bounds. */
class DivWrapContentSize(json: JSONObject) {
    @JvmField val constrained: Expression<Boolean>? = json.expression("constrained", TO_BOOLEAN)
    @JvmField val minSize: DivSizeUnitValue? = json.optJSONObject("min_size")?.let { DivSizeUnitValue(it) }
    @JvmField val maxSize: DivSizeUnitValue? = json.optJSONObject("max_size")?.let { DivSizeUnitValue(it) }
}

/** The outline of an element: its colour and width. */
class DivStroke(json: JSONObject) {
    @JvmField val color: Expression<Int> = json.requiredExpression("color", TO_COLOR)
    @JvmField val width: Expression<Long> = json.expression("width", 1L, TO_LONG)
    @JvmField val unit: Expression<DivSizeUnit> = json.expression("unit", DivSizeUnit.DP, TO_SIZE_UNIT)
}

/** How an image fills its element. */
enum class DivImageScale(val value: String) {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit"),
    STRETCH("stretch"),
}
