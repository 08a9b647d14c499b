/*
 * Sets the text selection handle and highlight colors from the extended theme's brand colors, then
 * renders the store-gated content inside that scope.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
internal fun ThemeColoredContent(
    backupCreationCoordinator: BackupCoordinator
) {
    // Only descendants of this provider, here the store-gated screens, see these selection colors;
    // text outside it keeps the inherited ones.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = ExtendedTheme.colors.brand,
            backgroundColor = ExtendedTheme.colors.brandYellow
        )
    ) {
        StoreGatedContent(backupCreationCoordinator = backupCreationCoordinator)
    }
}
