/*
 * Shows FailedScreen on the theme's generic background, the failure counterpart to the
 * SuccessScreen singletons. ComposableSingletonsMigrationScreen5 places it inside StatusBar.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal object ComposableSingletonsMigrationScreen4 {
    val lambda: @Composable () -> Unit = {
        val genericBackground: Color = ExtendedTheme.colors.genericBackground
        val modifier: Modifier = Modifier.background(genericBackground, RectangleShape)
        FailedScreen(modifier, ComposableSingletonsMigrationScreen4_1)
    }
}
