/*
 * Holds two fixed composable bodies. The first stacks two KeyBanner calls in a white column, each
 * with its own white background modifier, and passes the same two Russian strings in opposite
 * order. The second ignores its String argument and draws the info icon.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

internal object `ComposableSingletons$KeyBannerKt` {
    internal val lambda_1: @Composable (() -> Unit) = {
        val modifier = Modifier.background(Color.White, RectangleShape)
        Column(modifier) {
            // The 20 dp gap comes before the first banner. A second one sits between the banners,
            // and no gap follows the last one.
            Spacer(Modifier.height(20.dp))

            val modifier2 = Modifier.background(Color.White, RectangleShape)
            KeyBanner(
                modifier2,
                "Вход на устройстве: Москва, macOS Catalina 10",
                "Это не яzzzzzz"
            )

            Spacer(Modifier.height(20.dp))

            val modifier3 = Modifier.background(Color.White, RectangleShape)
            // The strings are swapped relative to the first call, so one column shows both
            // orderings.
            KeyBanner(
                modifier3,
                "Это не я",
                "Вход на устройстве: Москва, macOS Catalina 10"
            )
        }
    }

    /**
     * The parameter is ignored, so every caller gets the same icon. A null content description
     * leaves the icon unannounced by screen readers.
     */
    internal val lambda_2: @Composable (String) -> Unit = { _ ->
        Icon(painterResource(R.drawable.yandex_key_info_icon), null, tint = ExtendedTheme.colors.primaryText)
    }
}
