/*
 * Renders a bordered row that shows an avatar and then up to two single-line texts, a title and a
 * subtitle. AvatarHeader reads the header item and passes its avatar to AvatarsBlock, which
 * chooses icon or label rendering by subtype. The icon path loads a remote image with Coil when a
 * URI string exists and otherwise falls back to a bundled placeholder. The whole row is merged
 * into one accessibility node marked as a heading, and maxHeightCircle sizes the icon images as
 * circles.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import com.yandex.auth.authenticator.ui.items.AvatarUiItem

@Composable
internal fun AvatarHeader(
    item: AccountHeaderUiItem,
    modifier: Modifier = Modifier,
) {
    val title = item.title
    val subtitle = item.subtitle
    // Empty strings count as absent, so a blank title or subtitle produces neither a Text nor its
    // spacing.
    val hasTitle = title.isNotEmpty()
    val hasSubtitle = subtitle.isNotEmpty()
    Row(
        modifier
            .border(1.dp, ExtendedTheme.colors.primaryText, CircleShape)
            .padding(6.dp)
            .semantics(mergeDescendants = true) { heading() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarsBlock(item.avatar)
        // The gap after the avatar appears only when some text follows, so with both strings empty
        // the row holds just the avatar.
        if (hasTitle || hasSubtitle) Spacer(Modifier.size(6.dp))
        if (hasTitle) Text(
            text = title,
            color = ExtendedTheme.colors.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedTheme.textStyles.avatarBrickTitle,
        )
        // For example, title "A" with an empty subtitle gives avatar, 6dp gap, then title, and no
        // 4dp gap.
        if (hasTitle && hasSubtitle) Spacer(Modifier.size(4.dp))
        if (hasSubtitle) Text(
            text = subtitle,
            color = ExtendedTheme.colors.subtitleText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedTheme.textStyles.cellSubtitle,
        )
    }
}

@Composable
private fun AvatarsBlock(item: AvatarUiItem, modifier: Modifier = Modifier) {
    // Other avatar subtypes render nothing, so the row then starts with the text spacer.
    when(item) {
        is AvatarUiItem.Icon -> IconAvatarsBlock(item, modifier)
        is AvatarUiItem.Label -> LabelAvatarsBlock(item, modifier)
        else -> Unit
    }
}

@Composable
private fun IconAvatarsBlock(icon: AvatarUiItem.Icon, modifier: Modifier = Modifier) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The overlay image sits before the avatar, with a 2dp gap between them.
        if (icon.hasOverlay) {
            Image(
                painter = painterResource(R.drawable.yandex_key_yandex_avatar_overlay_icon_no_border),
                contentDescription = null,
                modifier = Modifier.maxHeightCircle(),
            )
            Spacer(Modifier.size(2.dp))
        }

        val uri = icon.uri
        val string = uri?.string
        val placeholder = R.drawable.yandex_key_avatar_placeholder_icon
        // Without a URI string no request is built, and the placeholder is drawn directly.
        if (string != null) {
            val ctx = LocalContext.current
            val request = ImageRequest.Builder(ctx)
                .data(string)
                .crossfade(true)
                .build()
            // The same placeholder drawable covers loading and failure, so the slot is never left
            // blank.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.maxHeightCircle(),
                placeholder = painterResource(placeholder),
                error = painterResource(placeholder),
            )
        } else {
            Image(
                painter = painterResource(placeholder),
                contentDescription = null,
                modifier = Modifier.maxHeightCircle(),
            )
        }
    }
}

@Composable
private fun LabelAvatarsBlock(label: AvatarUiItem.Label, modifier: Modifier) {
    // Label avatars get fixed 24.dp and 14.sp arguments, while icon avatars size themselves from
    // the row's height.
    Avatar(label, 24.dp, modifier, 14.sp)
}

/**
 * Fills the available height, forces a 1:1 ratio and clips to a circle, so icons scale with the
 * height the row allows rather than a fixed size.
 */
private fun Modifier.maxHeightCircle() = this
    .fillMaxHeight()
    .aspectRatio(1f, false)
    .clip(CircleShape)
