package com.evraro.slab

/** The [Ui] of a given slab. */
class SlabUi(override val slab: Slab) : AbstractSlabUi()
