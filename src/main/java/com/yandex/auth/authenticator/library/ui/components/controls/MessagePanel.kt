/*
 * Renders a themed, rounded message panel in Compose, either as centered text alone or as text
 * above a full-width action button. Both public overloads delegate to one private function, which
 * uses a null button title to choose the text-only layout. All colors and text styles come from
 * ExtendedTheme, so both layouts share one look.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * Цветное сообщение.
 *
 * Например, ошибка сетевого подключения.
 *
 * @param message сообщение
 */
@Composable
fun MessagePanel(message: String, modifier: Modifier = Modifier) {
    // Passing null selects the text-only branch, so the default no-op onClick is never attached to
    // anything.
    MessagePanelWithButton(message, null, modifier)
}

/**
 * Цветное сообщение.
 *
 * Например, ошибка сетевого подключения.
 *
 * @param message сообщение
 * @param buttonTitle заголовок кнопки.
 * @param modifier модификатор
 * @param onClick блок, вызываемый при нажатии кнопки действия
 */
@Composable
fun MessagePanel(message: String, buttonTitle: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A non-null title always selects the button layout, and the caller's onClick is forwarded to
    // the button.
    MessagePanelWithButton(message, buttonTitle, modifier, onClick)
}

@Composable
private fun MessagePanelWithButton(message: String, buttonTitle: String?, modifier: Modifier, onClick: () -> Unit = {}) {
    // The caller's modifier goes first in each chain, so its size and placement constraints apply
    // outside the background and padding.
    if (buttonTitle == null) {
        // Background comes before padding, so the colored rounded shape covers the 20dp by 16dp
        // inset around the text.
        Text(
            text = message,
            modifier = modifier
                .background(ExtendedTheme.colors.messagePanelBackground, RoundedCornerShape(24.dp))
                .padding(horizontal = 20.dp, vertical = 16.dp),
            color = ExtendedTheme.colors.titleOnColoredBackground,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.messagePanelTitle,
        )
    } else {
        // The 6dp outer padding plus the text's own 14dp sides and 10dp top give 20dp and 16dp,
        // matching the text-only insets; IntrinsicSize.Max sizes the column to its widest child.
        Column(
            modifier = modifier
                .background(ExtendedTheme.colors.messagePanelBackground, RoundedCornerShape(24.dp))
                .width(IntrinsicSize.Max)
                .padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                Modifier.padding(start = 14.dp, end = 14.dp, top = 10.dp),
                color = ExtendedTheme.colors.titleOnColoredBackground,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.messagePanelTitle,
            )
            // Because the column's width is intrinsic, fillMaxWidth stretches the button only to
            // the panel's width, not to the parent's.
            TextButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = ExtendedTheme.colors.messagePanelButtonBackground,
                    contentColor = ExtendedTheme.colors.titleOnColoredBackground
                ),
                contentPadding = PaddingValues(8.dp, 16.dp, 8.dp, 16.dp)
            ) {
                Text(
                    text = buttonTitle,
                    style = ExtendedTheme.textStyles.messagePanelTitle,
                )
            }
        }
    }
}
