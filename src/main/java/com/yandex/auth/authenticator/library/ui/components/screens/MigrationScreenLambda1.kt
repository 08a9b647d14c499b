/*
 * Fills a row with a single text label drawn in the theme's avatar-brick title style, rather than
 * the button label style used by the lock-icon row.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal val MigrationScreenLambda1: @Composable RowScope.() -> Unit = {

    Text(
        text = stringResource(id = R.string.yandex_key_forgot_password_button_title),
        style = ExtendedTheme.textStyles.avatarBrickTitle
    )
}
