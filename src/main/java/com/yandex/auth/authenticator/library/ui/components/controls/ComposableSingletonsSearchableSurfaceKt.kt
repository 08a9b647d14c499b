/*
 * Draws the back icon with a localized accessibility title, so the control is announced even
 * though it has no visible text.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yandex.auth.authenticator.library.R

internal object `ComposableSingletons$SearchableSurfaceKt` {
    internal val lambda_1: @Composable (() -> Unit) = {
        val iconPainter = painterResource(R.drawable.yandex_key_back_icon)
        val contentDescription = stringResource(R.string.yandex_key_a11y_back_button_title)
        Icon(iconPainter, contentDescription)
    }
}
