/*
 * Keeps the migration screen's composable lambdas as fields of a single object, so each lambda is
 * created once and the same instance is reused wherever it is passed. Some fields build UI
 * directly. Others only forward the lambda field of another singleton holder. lambda_15 depends on
 * lambda_14 by calling it.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbarNoNavigation
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel

// Composable lambdas shared by the migration screen.
internal object ComposableSingletonsMigrationScreenKt {
    // lambda_1 (ComposableSingletonsMigrationScreenLambda1) is cut: no file reads it and its body is in no file.

    internal val lambda_2: @Composable () -> Unit = {
        TitleToolbarNoNavigation(R.string.yandex_key_migration_screen_title)
    }

    /**
     * Same body as lambda_2 (the migration title toolbar without navigation), but it is a separate
     * instance.
     */
    internal val lambda_3: @Composable () -> Unit = {
        TitleToolbarNoNavigation(R.string.yandex_key_migration_screen_title)
    }

    /**
     * lambda_4 through lambda_9 take their value and inferred type from the holders numbered 10 to
     * 15, in order.
     */
    internal val lambda_4 =
        ComposableSingletonsMigrationScreen10.lambda

    internal val lambda_5 =
        ComposableSingletonsMigrationScreen11.lambda

    internal val lambda_6 =
        ComposableSingletonsMigrationScreen12.lambda

    internal val lambda_7 =
        ComposableSingletonsMigrationScreen13.lambda

    internal val lambda_8 =
        ComposableSingletonsMigrationScreen14.lambda

    internal val lambda_9 =
        ComposableSingletonsMigrationScreen15.lambda

    /**
     * The numbering does not line up here: lambda_10 through lambda_13 come from holders 2 to 5.
     */
    internal val lambda_10 =
        ComposableSingletonsMigrationScreen2.lambda

    internal val lambda_11 =
        ComposableSingletonsMigrationScreen3.lambda

    internal val lambda_12 =
        ComposableSingletonsMigrationScreen4.lambda

    internal val lambda_13 =
        ComposableSingletonsMigrationScreen5.lambda

    // Password collection content on the generic background.
    internal val lambda_14: @Composable () -> Unit = {
        val colors = ExtendedTheme.colors
        PasswordCollectingContent(
            MigrationScreenViewModel.UiState.CollectingPassword(
                true,
                8,
                4,
                true
            ),
            Modifier.background(colors.genericBackground, RectangleShape),
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Passes lambda_14 as the StatusBar content. lambda_14 is read only when this lambda runs, not
     * when the object is initialised.
     */
    internal val lambda_15: @Composable () -> Unit = {
        StatusBar { lambda_14() }
    }
}
