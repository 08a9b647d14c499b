/*
 * Draws one tappable account row with a leading icon, a one-line title, an optional subtitle and
 * an optional trailing accessory. The row's modifier chain clips to the theme's medium rounded
 * shape and wires click and long-click. Only when the row is active does it add a brand-coloured
 * border and an accessibility state description. It then paints the cell background and inner
 * padding. The text column takes all leftover width, so the icon and accessory keep fixed sizes at
 * the row's edges.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun GenericAccountListItem(
    icon: GenericAccountListItemIcon,
    isActive: Boolean,
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    @DrawableRes accessory: Int? = null,
    accessoryTint: Color? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    // Read during composition because it is a CompositionLocal; the click lambdas below capture
    // this instance and cannot read locals themselves.
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = modifier
            .fillMaxSize()
            .clip(ExtendedTheme.shapes.mediumRoundRect)
            .combinedClickable(
                onLongClick = onLongClick?.let {
                    {
                        // The haptic pulse fires before the caller's handler. A null onLongClick
                        // passes null through the let, so long-press handling is not wrapped and
                        // no haptic is played.
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onLongClick.invoke()
                    }
                },
                onClick = onClick ?: {},
                enabled = enabled
            )
            .then(
                if (isActive.not()) {
                    // An inactive row adds nothing, leaving the chain unchanged.
                    Modifier
                } else {
                    // stringResource is composable, so it is resolved here rather than inside the
                    // semantics block, which is not a composable scope.
                    val activeLabel = stringResource(R.string.yandex_key_a11y_pictures_available)

                    // Padding comes after this step in the chain, so the border and background
                    // cover the whole clipped area while the content is inset 16 dp horizontally
                    // and 12 dp vertically inside them.
                    Modifier
                        .semantics {
                            this.stateDescription = activeLabel
                        }
                        .border(
                            width = 2.dp,
                            color = ExtendedTheme.colors.brand,
                            shape = ExtendedTheme.shapes.mediumRoundRect
                        )
                }
            )
            .background(
                color = ExtendedTheme.colors.accountCellBackground,
                shape = ExtendedTheme.shapes.mediumRoundRect,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Resource icons are decorative (null description) and fixed at 44 dp, while Avatar icons
        // are drawn by Avatar.
        when (icon) {
            is GenericAccountListItemIcon.Avatar -> Avatar(avatar = icon.avatarUiItem)
            is GenericAccountListItemIcon.Resource -> {
                Image(
                    painter = painterResource(id = icon.resourceId),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp)
                )
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // With weight(1f), the column gets whatever width remains after the icon, spacers and
        // accessory, so long titles ellipsize instead of pushing the accessory off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1,
                color = ExtendedTheme.colors.primaryText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // Only a null subtitle drops the second line; an empty string still adds a Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.subtitle2,
                    color = ExtendedTheme.colors.subtitleText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

        }
        // The 18 dp gap and the 24 dp accessory appear only when a drawable is given.
        if (accessory != null) {
            Spacer(modifier = Modifier.size(18.dp))

            // Without a tint, Image keeps the drawable's own colours. With a tint, Icon recolours
            // the drawable with accessoryTint.
            if (accessoryTint == null) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = accessory),
                    contentDescription = null
                )
            } else {
                Icon(
                    modifier = Modifier
                        .size(24.dp),
                    painter = painterResource(id = accessory),
                    contentDescription = null,
                    tint = accessoryTint
                )
            }
        }
    }
}
