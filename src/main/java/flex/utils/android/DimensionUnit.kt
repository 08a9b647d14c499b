package flex.utils.android

import android.content.res.Resources
import android.util.TypedValue

/**
 * The unit of a [Dimension]; converts a value in this unit with the system display metrics.
 */
enum class DimensionUnit(private val typedValueUnit: Int) {
    PX(TypedValue.COMPLEX_UNIT_PX),
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP);

    fun toPx(value: Float): Float =
        TypedValue.applyDimension(typedValueUnit, value, Resources.getSystem().displayMetrics)

    fun toDp(value: Float): Float = toPx(value) / Resources.getSystem().displayMetrics.density

    fun toSp(value: Float): Float = toPx(value) / Resources.getSystem().displayMetrics.scaledDensity
}
