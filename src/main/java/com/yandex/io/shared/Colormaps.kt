package com.yandex.io.shared

import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.graphics.Colormap

fun Colormap.checkIsNotEmpty(div2View: Div2View) {
    // An empty colormap is logged on div2View rather than thrown, so rendering continues.
    if (this == Colormap.EMPTY) {
        div2View.logError(
            IllegalStateException(
                "Colors for linear gradient are not provided. Please check if 'colors' or 'color_map' properties are defined"
            )
        )
    }
}
