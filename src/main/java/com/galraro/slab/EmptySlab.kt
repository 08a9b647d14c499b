package com.galraro.slab

import android.view.View
import com.galraro.visum.ui.Ui

/** A slab that shows nothing, for a slot whose content is absent; its view is a bare [View]. */
fun Ui<*>.emptySlab(): Slab {
    val context = root.context
    return object : Slab() {
        override val view: View = View(context)
    }
}
