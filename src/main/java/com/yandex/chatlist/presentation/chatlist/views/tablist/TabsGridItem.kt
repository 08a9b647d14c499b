/*
 * Renders one lazy-list item holding a row of tabs, optionally followed by a 12dp gap. The
 * constructor captures the tabs, the selection, the enabled flag and the selection callback.
 * `invoke` must be called from inside a lazy item's content, because it needs the `LazyItemScope`
 * to animate the row.
 */
package com.yandex.chatlist.presentation.chatlist.views.tablist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.yandex.iot.qr.core.TabRow

import kotlinx.collections.immutable.ImmutableList

internal class TabsGridItem<T>(
    private val tabs: ImmutableList<T>,
    private val selectedIndex: Int,
    private val enabled: Boolean,
    private val onTabSelected: (Int) -> Unit,
    private val showSpacer: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        TabRow(
            tabs = tabs,
            selectedIndex = selectedIndex,
            enabled = enabled,
            onTabSelected = onTabSelected,
            modifier = Modifier
                .fillMaxWidth()
                .animateItem(placementSpec = null)
        )

        // When `showSpacer` is false, the item ends right at the bottom of the tab row.
        if (showSpacer) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
