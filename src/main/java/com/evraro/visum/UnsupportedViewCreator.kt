package com.evraro.visum

/** The one view creator of the DSL, named from this package too. */
typealias UnsupportedViewCreator = com.galraro.visum.UnsupportedViewCreator
