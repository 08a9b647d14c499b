package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt

import com.yandex.auth.authenticator.library.ui.components.LocalExtendedColors

/**
 * Gives text selection brand colours for everything composed inside, then renders
 * StoreAwareContent29 with the same $changed value.
 */
class NavigationSetupContent29(
    private var `$changed`: Int,
) : Function2<
        Composer?,
        Int,
        Unit,
        > {
    override fun invoke(composer: Composer?, i: Int) {
        // Nothing changed: let the composer skip this group
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // The handle uses the brand colour and the selection background uses brandYellow. The
        // provided value applies only inside the nested lambda.
        // The theme's colours are read through the composer this lambda is handed.
        val colors = composer!!.consume(LocalExtendedColors)
        AnchoredGroupPathApp.CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = colors.brand,
                backgroundColor = colors.brandYellow,
            ),
            Thread_jvmAppKt.composableLambda(-758790958, composer, StoreAwareContent29(`$changed`)),
            composer, 56)
    }
}
