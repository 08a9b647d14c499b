/*
 * Shows the text of a string resource in the current theme's button typography. It is meant to be
 * placed inside a button's row content.
 */
package com.yandex.browser.profile.login.impl.internal.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.galraro.cookies.stringResource

@Composable
fun RowScope.ProfileLoginButtonText(
    @StringRes id: Int,
) {
    Text(
        text = stringResource(id),
        style = LocalTypography.current.button,
    )
}
