/*
 * Supplies fixed toolbar slot bodies. Spacers reserve the 24 dp footprint of an icon, with or
 * without a 16 dp end gap. Two bodies draw nothing at all, and one draws the tinted back icon with
 * an accessibility title.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal object `ComposableSingletons$ToolbarKt` {
    /**
     * Padding is applied outside the required size, so this spacer takes 16 + 24 = 40 dp of width.
     * requiredSize keeps it at 24 dp even if parent constraints are smaller.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        val modifier = Modifier.padding(
            end = 16.dp
        ).requiredSize(24.dp)
        Spacer(modifier)
    }

    /**
     * This is identical to lambda_1: the same 40 dp wide footprint, with a 24 dp box and a 16 dp
     * end gap.
     */
    internal val lambda_2: @Composable (() -> Unit) = {
        val modifier = Modifier.padding(
            end = 16.dp
        ).requiredSize(24.dp)
        Spacer(modifier)
    }

    /**
     * With no end padding, this spacer is exactly 24 dp square, which matches the back icon size
     * in lambda_6.
     */
    internal val lambda_3: @Composable (() -> Unit) = {
        val modifier = Modifier.requiredSize(24.dp)
        Spacer(modifier)
    }

    internal val lambda_4: @Composable (() -> Unit) = {
        val modifier = Modifier.requiredSize(24.dp)
        Spacer(modifier)
    }

    internal val lambda_5: @Composable (() -> Unit) = {}

    /**
     * The explicit 24 dp size matches the spacers above, so swapping this icon for one of them
     * keeps the toolbar layout the same width.
     */
    internal val lambda_6: @Composable (() -> Unit) = {
        val iconPainter = painterResource(R.drawable.yandex_key_back_icon)
        val contentDescription = stringResource(
            R.string.yandex_key_a11y_back_button_title
        )
        val modifier = Modifier.size(24.dp)
        val tint = ExtendedTheme.colors.primaryText
        Icon(iconPainter, contentDescription, modifier, tint)
    }

    internal val lambda_7: @Composable (() -> Unit) = {}
}
