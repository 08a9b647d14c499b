package com.evraro.slab

import android.view.View
import com.evraro.visum.ui.Ui

/** A slab whose view is the root of its [ui]. */
abstract class UiSlab : Slab() {

    abstract val ui: Ui

    override val view: View
        get() = ui.root
}
