package com.yandex.iot.qr.core

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.material3.TabRow as MaterialTabRow

/**
 * A row of tabs, one per entry of [tabs] labelled with its text; tapping one reports its index.
 */
@Composable
fun <T> TabRow(
    tabs: ImmutableList<T>,
    selectedIndex: Int,
    enabled: Boolean,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTabRow(selectedTabIndex = selectedIndex, modifier = modifier) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabSelected(index) },
                enabled = enabled,
                text = { Text(tab.toString()) },
            )
        }
    }
}
