/*
 * Renders snackbars from a KeySnackbarHostState. The host takes each message shown through the
 * state's inner Material host state, builds SnackbarData from its message string, and draws it as
 * a clickable rounded surface. That surface holds an optional leading icon or avatar, the text,
 * and an optional trailing accessory icon set off by a thin divider. A tap does something only
 * when the state has an onClick handler. It then logs a metrics event, passes the data to the
 * handler and dismisses the snackbar, in that order.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents

@Composable
fun KeySnackbarHost(
    state: KeySnackbarHostState,
    modifier: Modifier = Modifier,
) {
    SnackbarHost(
        state.state,
        modifier = modifier,
    ) {
        // Read inside the composable content lambda so the click callback captures the reporter of
        // the current composition.
        val reporter = LocalMetricaReporter.current
        SnackbarContent(
            data = SnackbarData.from(it.message),
            onClick = { snackbarData ->
                if (state.onClick != null) {
                    // With no onClick handler a tap does nothing: no event is logged and the
                    // snackbar is not dismissed.
                    reporter.log(MetricaEvents.SnackbarTapped)
                    state.onClick.invoke(snackbarData)
                    state.dismiss()
                }
            }
        )
    }
}

@Composable
private fun SnackbarContent(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    onClick: (SnackbarData) -> Unit,
) {
    // Remembered with both onClick and data as keys, so clickable keeps the same no-argument
    // lambda across recompositions until either key changes.
    val content = remember(onClick, data) { { onClick(data) } }
    Surface(
        modifier = modifier.padding(horizontal = 12.dp).clickable(onClick = content),
        shape = ExtendedTheme.shapes.tinyRoundRect,
        color = ExtendedTheme.colors.snackbarBackground,
        contentColor = ExtendedTheme.colors.titleOnColoredBackground,
        elevation = 16.dp,
    ) {
        // With 8dp vertical padding and a 44dp minimum height, the content area is at least 44 -
        // 16 = 28dp, which fits the 24dp icons.
        Row(
            modifier = Modifier.heightIn(min = 44.dp)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon and its 8dp spacer are added only together, so a message without an icon
            // starts right at the padding edge.
            if (data.icon != null) {
                SnackbarIcon(data.icon, Modifier.size(24.dp))
                Spacer(Modifier.size(8.dp))
            }

            Text(
                text = data.message,
                style = ExtendedTheme.textStyles.standardText
            )
            if (data.accessory != null) {
                Spacer(Modifier.size(8.dp))

                // Thin translucent divider before the accessory icon
                Box(
                    Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(Color(0x14FFFFFF), RectangleShape)
                )

                Spacer(Modifier.size(8.dp))

                // Fully qualified to use Material's Icon rather than the Icon composable used in
                // SnackbarIcon; a null content description marks it as decorative.
                androidx.compose.material.Icon(
                    painter = painterResource(data.accessory),
                    null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}

@Composable
private fun SnackbarIcon(
    icon: SnackbarData.SnackbarIcon,
    modifier: Modifier
) {
    // Any icon subtype other than Avatar or Icon falls to the else branch and draws nothing,
    // though the row still holds the 8dp spacer.
    when (icon) {
        is SnackbarData.SnackbarIcon.Avatar -> {
            Avatar(
                avatar = icon.avatar,
                modifier = modifier,
                iconSize = 24.dp,
            )
        }

        is SnackbarData.SnackbarIcon.Icon -> {
            Icon(
                icon = icon.icon,
                modifier = modifier,
                tint = ExtendedTheme.colors.titleOnColoredBackground,
                placeholder = painterResource(id = R.drawable.yandex_key_profile_icon),
            )
        }

        else -> Unit
    }
}
