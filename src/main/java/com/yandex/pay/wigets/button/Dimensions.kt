package com.yandex.pay.wigets.button

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels at the system display density. */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
