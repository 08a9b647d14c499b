/*
 * Draws a full-screen centered prompt with an optional action button below it.
 * GenericAuthenticationAwareScreen paints the background and applies insets, then passes the
 * resource ids and the loading flag to Prompt. Prompt takes all leftover height, so the button
 * sits at the bottom. Prompt shows either a progress indicator or the logo, both wrapped so that
 * taps reach onLogoSecretClick, followed by an optional title and a required message.
 */
package com.yandex.auth.authenticator.library.ui.components.screens.security

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.ActionButton
import com.yandex.auth.authenticator.library.ui.components.controls.DebugClickable
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.Logo

@Composable
fun GenericAuthenticationAwareScreen(
    modifier: Modifier,
    title: Int? = null,
    message: Int,
    buttonTitle: Int? = null,
    loading: Boolean,
    onButtonClick: (() -> Unit)? = null,
    onLogoSecretClick: () -> Unit,
) {
    // The background is applied before safeDrawingPadding, so the color also fills the area under
    // the system bars while the content stays inside the safe insets plus 24dp.
    Column(
        modifier = modifier
            .background(ExtendedTheme.colors.genericBackground, RectangleShape)
            .safeDrawingPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Prompt(
            title = title,
            text = message,
            loading = loading,
            onLogoSecretClick = onLogoSecretClick,
        )
        // The button appears whenever buttonTitle is set. If onButtonClick is null, it is still
        // shown but clicking it does nothing.
        if (buttonTitle != null) {
            ActionButton(
                text = buttonTitle,
                backgroundColor = ExtendedTheme.colors.actionButtonFilledBackgroundInverted,
                contentColor = ExtendedTheme.colors.titleOnColoredBackgroundInverted,
                onClick = onButtonClick ?: { },
            )
        }
    }
}

/**
 * title and text are string resource ids, resolved here with stringResource.
 */
@Composable
private fun ColumnScope.Prompt(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
    @StringRes text: Int,
    loading: Boolean,
    onLogoSecretClick: () -> Unit,
) {
    // weight(1f) makes this column take all the height the button leaves, so the prompt is
    // centered in the remaining space rather than on the whole screen.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DebugClickable(onLogoSecretClick) {
            // Both branches keep a 44dp height and 32dp bottom padding, so turning loading on or
            // off does not shift the texts below vertically.
            if (loading) {
                KeyProgressIndicator(
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .size(44.dp),
                )
            } else {
                Logo(
                    modifier = Modifier
                        .padding(bottom = 32.dp)
                        .width(106.dp)
                        .height(44.dp),
                )
            }
        }
        // A null title is skipped along with its 8dp spacing, so the message then sits directly
        // below the logo.
        if (title != null) {
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(bottom = 8.dp),
                color = ExtendedTheme.colors.primaryText,
                textAlign = TextAlign.Center,
                style = ExtendedTheme.textStyles.addAccountScreenMainText,
            )
        }
        Text(
            text = stringResource(text),
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.subtitle,
        )
    }
}
