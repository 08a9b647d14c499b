/*
 * Draws one filter chip as a pill-shaped clickable row and hands the tapped item back through
 * onClick; the caller decides which chip is selected.
 */
package com.yandex.chatlist.presentation.common.views.chipsfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt

/** One filter chip: its label and unread counter; a selected chip takes the checked background. */
@Composable
fun ChipsFilterItem(
    item: ChipsFilterUiItem,
    selected: Boolean,
    modifier: Modifier?,
    onClick: (ChipsFilterUiItem) -> Unit,
) {
    // Colours come from the composition local, so the chip follows whatever theme colours an
    // enclosing provider supplies.
    val colors = ChatListThemeColorsKt.LocalChatListThemeColors.current
    val background = if (selected) colors.backgroundControlSecondaryChecked else colors.backgroundAppliedControlSecondary
    // A null modifier falls back to Modifier; the clip to a 50 percent corner comes before
    // background and clickable, so both the fill and the ripple are pill-shaped, and padding comes
    // last so it lies inside the touch area.
    Row(
        modifier = (modifier ?: Modifier)
            .clip(RoundedCornerShape(percent = 50))
            .background(background)
            .clickable { onClick(item) }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Content index 0 is invoked before index 1, so the row lays them out in that order, 4.dp
        // apart.
        ChipsFilterItemContent(item, 0).invoke(currentComposer, 0)
        ChipsFilterItemContent(item, 1).invoke(currentComposer, 0)
    }
}
