/*
 * Lays out the landing-screen control bar: two circular icon buttons on the left, for adding an
 * account and for search, and a pill-shaped text button pinned to the right edge for entering with
 * a QR code. Each button just forwards its tap to a callback the caller supplies. The row fills
 * all the space its caller gives it, and the button sizes follow from the row's height.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import androidx.compose.material.TextButton

/**
 * The caller's modifier is extended with fillMaxSize, so the caller must bound the height to
 * control how tall the buttons are.
 */
@Composable
internal fun LandingScreenControlPanel(
    onAddAccountClick: () -> Unit,
    onSearchClick: () -> Unit,
    onEnterWithQrClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RoundButton(R.drawable.yandex_key_plus_icon, R.string.yandex_key_add_account_button_title,
            action = onAddAccountClick)
        // A fixed 7 dp gap sits between the two round buttons.
        Spacer(modifier = Modifier.size(7.dp))
        RoundButton(R.drawable.yandex_key_search_icon, R.string.yandex_key_a11y_search_accounts_button_title,
            action = onSearchClick)
        // This weighted spacer takes all leftover width, pushing the QR button to the far end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // CircleShape on a full-height button rounds both ends into a pill. Its width comes from
        // its content plus 16 dp of horizontal padding on each side.
        TextButton(
            onClick = onEnterWithQrClick,
            modifier = Modifier
                .fillMaxHeight(fraction = 1f),
            shape = CircleShape,
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = ExtendedTheme.colors.controlsBackground,
                contentColor = ExtendedTheme.colors.buttonIconTintColorLight),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            content = `ComposableSingletons$LandingScreenControlPanelKt`.lambda_1,
        )
    }
}

/**
 * Draws a square button as tall as the row, on a circular background.
 */
@Composable
private fun RoundButton(
    @DrawableRes icon: Int,
    @StringRes description: Int,
    action: () -> Unit,
) {
    IconButton(
        onClick = action,
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .background(ExtendedTheme.colors.controlsBackground, CircleShape),
    ) {
        // The string resource doubles as the accessibility label, since the button has no visible
        // text.
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(description),
            tint = ExtendedTheme.colors.buttonIconTintColorLight,
        )
    }
}
