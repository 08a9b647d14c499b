// Stands in for older Compose Material's ripple choice and ripple theme, which the served Material no longer has.
@file:Suppress("DEPRECATION_ERROR")

package androidx.compose.material

import androidx.compose.foundation.Indication
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The ripple indication that the theme hands to its content. */
fun rippleOrFallbackImplementation(): Indication = ripple()

/**
 * The ripple theme that the app's theme provides: ripples take the current content color, with
 * the default alphas for that color on a light or dark theme.
 */
object CompatRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = LocalContentColor.current

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(LocalContentColor.current, MaterialTheme.colors.isLight)
}
