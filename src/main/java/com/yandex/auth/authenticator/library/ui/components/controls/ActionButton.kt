/*
 * Three Compose overloads of ActionButton each wrap a Material TextButton that fills the available
 * width at a fixed height, uses the theme's small rounded shape, and sets its colors through
 * ButtonDefaults.textButtonColors. The icon-and-label variant always draws a 1dp border. The
 * title-and-subtitle and label-only variants add an enabled flag and an optional border. When
 * disabled, these two swap the background to the theme's commonBorder color. Labels are given as
 * string resource ids and resolved with stringResource.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import androidx.compose.material.TextButton

/**
 * Action button: icon + text.
 * @param icon - drawable resource action image
 * @param text - label
 * @param backgroundColor - color of button bg
 * @param contentColor - color of label and image
 * @param border - color of border
 * @param modifier - modifier
 * @param onClick - lambda with the action executed on click
 */
@Composable
fun ActionButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    backgroundColor: Color,
    contentColor: Color,
    border: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Button content is laid out in a row, so the icon, a 12dp gap and the label sit side by side.
    // The icon's null content description marks it as decorative, so only the label describes the
    // button. The 56dp height minus 16dp padding on each side leaves 24dp for the content.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = ExtendedTheme.shapes.smallRoundRect,
        border = BorderStroke(
            width = 1.dp,
            color = border
        ),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(16.dp),
        content = {
            Icon(painterResource(icon), null)
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = stringResource(text),
                style = ExtendedTheme.textStyles.buttonLabel
            )
        }
    )
}

/**
 * Title and subtitle variant, 72dp tall, with the two labels stacked and centred.
 */
@Composable
fun ActionButton(
    @StringRes title: Int,
    @StringRes subtitle: Int,
    backgroundColor: Color,
    titleColor: Color,
    subtitleColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: Color? = null,
    onClick: () -> Unit
) {
    // textButtonColors takes no separate disabled background, so the background is switched here
    // by hand on enabled. A null border draws no outline at all. The 72dp height minus 16dp
    // vertical padding leaves 40dp for both lines.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(72.dp),
        enabled = enabled,
        shape = ExtendedTheme.shapes.smallRoundRect,
        border = border?.let { BorderStroke(width = 1.dp, color = it) },
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = if (enabled) backgroundColor else ExtendedTheme.colors.commonBorder,
            contentColor = titleColor,
            disabledContentColor = ExtendedTheme.colors.primaryText
        ),
        contentPadding = PaddingValues(
            horizontal = 24.dp,
            vertical = 16.dp
        ),
    ) {
        // Centres the stacked labels both ways inside the padded area.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The colour is passed explicitly, so disabledContentColor does not change the title
            // when the button is disabled.
            Text(
                text = stringResource(title),
                color = titleColor,
                style = ExtendedTheme.textStyles.buttonLabel
            )
            // The 2dp top padding separates the subtitle from the title. Its explicit colour is
            // kept in both states.
            Text(
                text = stringResource(subtitle),
                modifier = Modifier.padding(top = 2.dp),
                color = subtitleColor,
                style = ExtendedTheme.textStyles.cellSubtitle
            )
        }
    }
}

/**
 * Action button: text only.
 */
@Composable
fun ActionButton(
    @StringRes text: Int,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: Color? = null,
    onClick: () -> Unit
) {
    // Label-only variant, with the same disabled background swap and optional border as the
    // title-and-subtitle variant.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        shape = ExtendedTheme.shapes.smallRoundRect,
        border = border?.let { BorderStroke(width = 1.dp, color = it) },
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = if (enabled) backgroundColor else ExtendedTheme.colors.commonBorder,
            contentColor = contentColor,
            disabledContentColor = ExtendedTheme.colors.primaryText
        ),
        contentPadding = PaddingValues(all = 16.dp),
    ) {
        // No colour is set here, so the label takes the button's content colour: contentColor when
        // enabled, primaryText when disabled.
        Text(
            text = stringResource(text),
            style = ExtendedTheme.textStyles.buttonLabel
        )
    }
}
