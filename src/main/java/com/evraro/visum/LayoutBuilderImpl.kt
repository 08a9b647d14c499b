package com.evraro.visum

/** The same layout builder delegate as in the other copy of this toolkit. */
typealias LayoutBuilderImpl = com.galraro.visum.LayoutBuilderImpl
