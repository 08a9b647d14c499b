@file:JvmName("SizesKt")

package melvirix.parser.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * Percents scale total, so 50 of 300 gives 150; Points scale by density, so 10 at 2.625 gives
 * 26.25, rounded to 26.
 */
fun Size.pixels(context: Context, total: Int): Int {
    return when (this) {
        is Percents -> (total * value / 100f).roundToInt()
        is Pixels -> value.roundToInt()
        is Points -> (value * context.resources.displayMetrics.density).roundToInt()
        else -> throw NoWhenBranchMatchedException()
    }
}
