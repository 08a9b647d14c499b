/*
 * Composes the onboarding screen at full size inside StoreInitializationAwareContent, under
 * brand-colored text selection; unlike the password check destination, it applies no AppTheme.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.OnboardingScreen

/**
 * Onboarding content with brand selection colors, shown once the store is initialized.
 */
class NavigationSetupLambda28 {
    /**
     * Takes no arguments and holds no state, so it can be called from any composable context.
     */
    @Composable
    operator fun invoke() {
        // Selection handles take the brand color and selected text is highlighted in brand yellow
        // for the text inside.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(handleColor = ExtendedTheme.colors.brand, backgroundColor = ExtendedTheme.colors.brandYellow),
            content = {
                StoreInitializationAwareContent {
                    // fillMaxSize makes the screen fill the space the wrapper gives it.
                    OnboardingScreen(modifier = Modifier.fillMaxSize())
                }
            },
        )
    }
}
