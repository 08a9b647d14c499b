/*
 * Draws a small close icon inside a tappable IconButton for clearing a text field. The button is
 * sized to the given dimension, and taps go to the caller's onClick.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
fun TextFieldClearButton(
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.primaryText,
    size: Dp = 24.dp,
    onClick: () -> Unit,
) = IconButton(
    onClick,
    modifier.size(size),
) {
    // The content description comes from a string resource, so accessibility services can announce
    // the button. The tint defaults to the theme's primary text color.
    Icon(
        painter = painterResource(R.drawable.yandex_key_close_icon),
        contentDescription = stringResource(R.string.yandex_key_a11y_erase_button_title),
        tint = tint,
    )
}
