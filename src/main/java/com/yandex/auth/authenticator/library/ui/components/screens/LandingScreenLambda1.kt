/*
 * Draws a close icon tinted with the theme's primary text color, so it follows light and dark
 * palettes.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * The close-button title serves as the content description, so screen readers announce this icon,
 * unlike the decorative lock icon elsewhere.
 */
internal val LandingScreenLambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.yandex_key_close_icon),
        contentDescription = stringResource(id = R.string.yandex_key_close_button_title),
        tint = ExtendedTheme.colors.primaryText
    )
}
