/*
 * Shows a centered, clickable line describing where a sign-in event came from. When a location is
 * given, the text names it and ends with an info icon drawn inline at the text's font size, and
 * tapping it calls onClick. With a null location, a fixed unknown-device message is shown and the
 * text cannot be clicked.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
internal fun EventLocation(
    location: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only null counts as having no details; an empty string is still treated as a location.
    val withoutDetails = location == null

    val text = buildAnnotatedString {
        if (location != null) {
            append(
                stringResource(
                    R.string.yandex_key_pictures_login_details_device,
                    location
                )
            )
            append(" ")
            // The "icon" key must match the key in inlineContent below, or this placeholder has
            // nothing to draw.
            appendInlineContent("icon", "\uFFFD")
        } else {
            append(stringResource(R.string.yandex_key_pictures_login_detail_unknown_device))
        }
    }

    val textStyle = ExtendedTheme.textStyles.cellSubtitle
    val density = LocalDensity.current
    // Converts the font size from sp to dp so the Icon fills the same square as the placeholder,
    // which is sized in sp.
    val textSize = with(density) { textStyle.spanStyle.fontSize.toDp() }
    val contentColor = ExtendedTheme.colors.primaryText

    val inlineContent = mapOf(
        "icon" to InlineTextContent(
            Placeholder(
                width = textStyle.spanStyle.fontSize,
                height = textStyle.spanStyle.fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            )
        ) {
            Icon(
                painter = painterResource(R.drawable.yandex_key_info_icon),
                contentDescription = null,
                modifier = Modifier.size(textSize),
                tint = contentColor,
            )
        }
    )

    Text(
        text = text,
        modifier = modifier.clickable(
            enabled = !withoutDetails,
            onClick = {
                if (!withoutDetails) {
                    onClick()
                }
            }
        ),
        color = contentColor,
        textAlign = TextAlign.Center,
        inlineContent = inlineContent,
        style = textStyle,
    )
}
