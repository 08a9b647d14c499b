package com.evraro.slab

import android.view.View
import com.evraro.visum.ui.Ui

/** A [Ui] made of one slab: its root is the slab's view. */
abstract class AbstractSlabUi : Ui {

    abstract val slab: Slab

    override fun getRoot(): View = slab.extractView()
}
