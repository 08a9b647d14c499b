package yads

import android.graphics.Insets
import android.view.WindowInsets

/** The window insets of the system bars and the display cutout (API 30 and later). */
object `fi$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(insets: WindowInsets): Insets =
        insets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
}
