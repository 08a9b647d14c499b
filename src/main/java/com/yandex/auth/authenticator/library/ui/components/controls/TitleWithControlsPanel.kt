/*
 * Shows a landing-screen title from a string resource, marked as an accessibility heading,
 * optionally followed by a control panel that receives the three click callbacks unchanged.
 * Content is packed toward the bottom of the column, so any extra height from the caller's
 * modifier sits above the title.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * The callbacks and spacer only matter when showControls is true; the callbacks default to no-ops.
 */
@Composable
public fun TitleWithControlsPanel(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    showControls: Boolean = false,
    spacer: Dp = 0.dp,
    onAddAccountClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onEnterWithQrClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Marked as a heading so screen readers can jump to it.
        Text(
            text = stringResource(text),
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { heading() },
            color = ExtendedTheme.colors.titleOnColoredBackground,
            textAlign = TextAlign.Start,
            style = ExtendedTheme.textStyles.landingScreenTitle
        )
        if (showControls) {
            // size sets width and height alike, so 16.dp adds a 16×16 gap; the default 0.dp adds
            // nothing.
            Spacer(modifier = Modifier.size(spacer))
            // The panel is always 48.dp tall, whatever modifier the caller passes.
            LandingScreenControlPanel(
                onAddAccountClick = onAddAccountClick,
                onSearchClick = onSearchClick,
                onEnterWithQrClick = onEnterWithQrClick,
                modifier = Modifier.height(48.dp)
            )
        }
    }
}
