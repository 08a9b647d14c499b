package flex.utils.android

import android.content.Context
import android.util.TypedValue
import android.view.View

/** [dp] in whole pixels with this context's display metrics. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** [dp] in whole pixels with this view's display metrics. */
fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

// The helpers of DimensionKt as top-level functions, for Kotlin callers.

fun isEmpty(text: CharSequence?): Boolean = DimensionKt.isEmpty(text)

fun notEmpty(text: CharSequence?): Boolean = DimensionKt.notEmpty(text)

fun logSettingsParamChanged(eventId: String, param: String, value: Any?) =
    DimensionKt.logSettingsParamChanged(eventId, param, value)

/** [value] in dp as a [Dimension]. */
fun dp(value: Float): Dimension = Dimension(value, DimensionUnit.DP)
