/*
 * Draws an account avatar from an AvatarUiItem: the public entry point dispatches on the subtype,
 * sending Icon items to a private image renderer and Label items to ServiceIcon with the theme's
 * service-symbol font size. Icon rendering loads the URI asynchronously through Coil. It falls
 * back to a placeholder drawable while loading, on error, or when there is no URI, and can stack
 * an overlay badge in the bottom-end corner. Items of any other subtype draw nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.utils.circleOfSize
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

@Composable
fun Avatar(
    avatar: AvatarUiItem,
    modifier: Modifier = Modifier,
    iconSize: Dp = 44.dp,
) {
    // The smart-cast subtype selects the matching Avatar overload; for items that are neither Icon
    // nor Label nothing is emitted, so the caller's modifier has no effect.
    when (avatar) {
        is AvatarUiItem.Icon -> {
            Avatar(
                avatar = avatar,
                iconSize = iconSize,
                modifier = modifier
            )
        }

        is AvatarUiItem.Label -> {
            Avatar(
                avatar = avatar,
                iconSize = iconSize,
                modifier = modifier,
                fontSize = ExtendedTheme.textStyles.serviceSymbol.spanStyle.fontSize,
            )
        }

        else -> {
            // nothing
        }
    }
}

@Composable
fun Avatar(
    avatar: AvatarUiItem.Label,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = ExtendedTheme.textStyles.serviceSymbol.spanStyle.fontSize,
) {
    // A Label avatar is drawn entirely by ServiceIcon, which receives avatar.label as its service.
    ServiceIcon(
        service = avatar.label,
        iconSize = iconSize,
        modifier = modifier,
        fontSize = fontSize,
    )
}

@Composable
private fun Avatar(
    avatar: AvatarUiItem.Icon,
    iconSize: Dp,
    modifier: Modifier = Modifier,
) {
    // Example: iconSize 44.dp with an overlay gives a 49×44 dp box; the circle stays top-start at
    // 44 dp, so the 20 dp badge aligned bottom-end sticks 5 dp past the circle's right edge.
    Box(
        // Extra width leaves room for the overlay badge
        modifier = modifier.size(
            width = iconSize + if (avatar.hasOverlay) 5.dp else 0.dp,
            height = iconSize,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        val model = avatar.uri?.string
        // A null URI skips the request and shows the placeholder directly.
        if (model != null) {
            // The same drawable serves as placeholder and error image, so a failed load looks the
            // same as having no URI; crossfade fades from it to the loaded image.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.circleOfSize(iconSize),
                placeholder = painterResource(id = R.drawable.yandex_key_avatar_placeholder_icon),
                error = painterResource(id = R.drawable.yandex_key_avatar_placeholder_icon),
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.yandex_key_avatar_placeholder_icon),
                contentDescription = null,
                modifier = Modifier.circleOfSize(iconSize)
            )
        }
        // The badge is declared after the avatar image, so it is drawn on top of it within the
        // Box.
        if (avatar.hasOverlay) {
            Image(
                painter = painterResource(id = R.drawable.yandex_key_yandex_avatar_overlay_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
