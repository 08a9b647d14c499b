/*
 * Draws the backup prompt's close icon, with a string resource as its content description and
 * tinted with the theme's primary text color.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
internal fun BackupPromptCloseIcon() {
    Icon(
        painter = painterResource(id = R.drawable.yandex_key_close_icon),
        contentDescription = stringResource(R.string.yandex_key_close_button_title),
        tint = ExtendedTheme.colors.primaryText,
    )
}
