package com.yandex.passport.common.ui.progress

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.yandex.passport.common.ui.view.CommonSpinner

/** Creates a running [CommonSpinner], white when [useWhite] is set and tinted with [color] otherwise. */
class ProgressScreenLambda7(
    val useWhite: Boolean,
    val color: Long,
) : Function1<Context, CommonSpinner> {

    override fun invoke(context: Context): CommonSpinner {
        val spinner = CommonSpinner(context)
        // color holds the packed Color bits in a Long; toULong keeps the bits unchanged.
        spinner.setColor((if (useWhite) Color.White else Color(color.toULong())).toArgb())
        // Started before returning, so the spinner is already animating when first shown.
        spinner.startAnimation()
        return spinner
    }
}
