/*
 * Renders a row of equal-width icon buttons that act as tabs, one per entry in tabs, and outlines
 * the one whose index equals currentTab. OtpScreenActionsPanel builds one private
 * ActionsPanelButton per tab and passes the tapped Tab to onSelectionChanged. No selection state
 * is held here, so the caller must update currentTab for the highlight to move.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

@Composable
private fun ActionsPanelButton(
    @DrawableRes icon: Int,
    @StringRes description: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val background = ExtendedTheme.colors.secondaryActionButtonBackground
    val shape = ExtendedTheme.shapes.smallRoundRect
    val source = remember { MutableInteractionSource() }
    // clip comes before clickable and background so the click feedback and the fill both stay
    // inside the rounded shape.
    IconButton(
        modifier = modifier
            .fillMaxHeight()
            .clip(shape)
            .clickable(onClick = onClick)
            .background(background, shape)
            .let { if (selected) it.border(2.dp, ExtendedTheme.colors.brand, shape) else it }
            .padding(16.dp),
        onClick = onClick
    ) {
        // The Icon has its own clickable with no visual indication. Its semantics report a Tab
        // role and the selected state to accessibility services.
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(description),
            modifier = Modifier
                .clickable(interactionSource = source, indication = null, onClick = onClick)
                .semantics {
                    role = Role.Tab
                    // The this qualifier is needed because the selected parameter shadows the
                    // semantics property.
                    this.selected = selected
                },
            tint = ExtendedTheme.colors.primaryText,
        )
    }
}

@Composable
public fun OtpScreenActionsPanel(
    modifier: Modifier = Modifier,
    tabs: List<Tab>,
    currentTab: Int,
    onSelectionChanged: (Tab) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With 3 tabs, weight(1f) gives each button a third of the width left after two 6dp gaps.
        // If currentTab is outside the tab indices, no button is outlined, and an empty list
        // leaves the Row empty.
        tabs.forEachIndexed { index, tab ->
            ActionsPanelButton(
                icon = tab.icon,
                description = tab.description,
                selected = index == currentTab,
                modifier = Modifier.weight(1f),
                onClick = { onSelectionChanged(tab) }
            )
        }
    }
}
