/*
 * Draws an Icon value according to its kind. Remote icons load asynchronously through Coil with a
 * crossfade, and local drawables render as a tinted Material icon. The tint applies only to local
 * icons. The placeholder applies only to remote ones and is shown while loading and on failure.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun Icon(
    icon: Icon,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(LocalContentAlpha.current),
    placeholder: Painter? = null
) {
    // The when is exhaustive over the sealed interface, so adding a new Icon kind fails
    // compilation here until it is handled.
    when (icon) {
        is Icon.Remote -> {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(icon.uri.string)
                    .crossfade(true)
                    .build(),
                contentDescription = null, // decorative
                modifier = modifier,
                placeholder = placeholder,
                error = placeholder
            )
        }

        is Icon.Local -> {
            Icon(
                painter = painterResource(icon.resId),
                contentDescription = null, // decorative
                modifier = modifier,
                tint = tint
            )
        }
    }
}
