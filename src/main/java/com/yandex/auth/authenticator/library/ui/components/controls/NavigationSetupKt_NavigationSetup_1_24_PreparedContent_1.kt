/*
 * Provides text selection colours built from the extended theme's brand colours to nested content,
 * which receives the stored changed value and backup coordinator. invoke first checks whether this
 * group may be skipped, then reads the theme colours, then wraps the child content in a
 * composition local provider.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedColors
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1(
    private val changed: Int,
    private val backupCreationCoordinator: BackupCoordinator
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        // The value 0xb masks the force bit and the change bits. For example, i = 2 gives 2 and 11
        // = 2, so skipping is allowed. With i = 3 the force bit is set and the result is 3, so the
        // content is composed again.
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            // The group is skipped only if the composer itself reports skipping. Otherwise
            // composition goes on even when no inputs changed.
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // Reading ExtendedTheme.colors is wrapped in a composable lambda and run with the current
        // composer, so the read takes place inside this composition.
        val readColors: @Composable () -> ExtendedColors = { ExtendedTheme.colors }
        @Suppress("UNCHECKED_CAST") val colors = (readColors as Function2<Composer?, Int, ExtendedColors>)(composer, 6)
        // Provides brand-coloured text selection to the content.
        AnchoredGroupPathApp.CompositionLocalProvider(
            LocalTextSelectionColors.provides(
                TextSelectionColors(colors.brand, colors.brandYellow)
            ),
            Thread_jvmAppKt.composableLambda(
                -758790958,
                composer,
                NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1(this.changed, this.backupCreationCoordinator)
            ),
            composer,
            56
        )
    }
}
