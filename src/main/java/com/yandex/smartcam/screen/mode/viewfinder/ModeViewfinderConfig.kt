/*
 * Holds one mode's viewfinder settings: the cover shown over the preview, the hint text, and an
 * optional frame auto-hide flag, frame size and background color.
 */
package com.yandex.smartcam.screen.mode.viewfinder

import android.graphics.drawable.Drawable
import android.util.SizeF

data class ModeViewfinderConfig(
    val modeCover: TextWithIconCover,
    val viewfinderHintText: String,
    val viewfinderAutoHideFrame: Boolean = false,
    val viewfinderSize: SizeF? = null,
    val viewfinderBackgroundColor: Int? = null
) {

    /**
     * Lets callers pass a nullable icon and text instead of a built cover; they are wrapped in a
     * TextWithIconCover with 0 as its third argument.
     */
    constructor(
        modeCoverIcon: Drawable?,
        modeCoverText: String?,
        viewfinderHintText: String,
        viewfinderAutoHideFrame: Boolean = false,
        viewfinderSize: SizeF? = null,
        viewfinderBackgroundColor: Int? = null
    ) : this(
        modeCover = TextWithIconCover(
            modeCoverIcon,
            modeCoverText,
            0
        ),
        viewfinderHintText = viewfinderHintText,
        viewfinderAutoHideFrame = viewfinderAutoHideFrame,
        viewfinderSize = viewfinderSize,
        viewfinderBackgroundColor = viewfinderBackgroundColor
    )

}
