/*
 * Shows the text logo tinted with a single colour, which defaults to the theme's dark icon tint.
 * The image is decorative: it has no content description and its semantics are cleared so
 * accessibility services skip it.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.res.painterResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
internal fun Logo(
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.buttonIconTintColorDark,
) {
    Image(
        painter = painterResource(R.drawable.yandex_key_text_logo),
        contentDescription = null,
        modifier = modifier.clearAndSetSemantics { },
        colorFilter = ColorFilter.tint(color = tint),
    )
}
