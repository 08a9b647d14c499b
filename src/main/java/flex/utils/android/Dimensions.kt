package flex.utils.android

import android.content.Context
import android.util.TypedValue
import android.view.View

/** [dp] in whole pixels with this context's display metrics. */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** [dp] in whole pixels with this view's display metrics. */
fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
