/*
 * Lays out a horizontally scrolling row of tabs using subcomposition. Tabs are measured first, and
 * their offsets become ScTabPosition values that feed the divider and indicator slots drawn over
 * them. When the selected index changes, the row animates its scroll so the selected tab sits as
 * close to the middle of the visible area as the scroll range allows. ScrollableTabData keeps the
 * scroll state, the coroutine scope and the last handled index across layout passes.
 */
package com.yandex.smartcamera.compose.kit

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import kotlinx.coroutines.launch

@Composable
fun ScScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    edgePadding: Dp,
    indicator: @Composable (tabPositions: List<ScTabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both objects, so the stored selectedTab survives recomposition and each index
        // change triggers only one scroll.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(
                scrollState,
                coroutineScope
            )
        }

        val scrollableModifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()

        SubcomposeLayout(scrollableModifier) { constraints ->
            val minTabWidth = ScrollableTabRowMinimumTabWidth.roundToPx()
            val padding = edgePadding.roundToPx()
            // Only the minimum width is overridden. With the 0.dp minimum, tabs keep their natural
            // widths, still bounded by the incoming maximum.
            val tabConstraints = constraints.copy(minWidth = minTabWidth)
            val tabPlaceables = subcompose(TabSlots.Tabs, tabs).map {
                it.measure(tabConstraints)
            }

            // The width is both edge paddings plus every tab width, and the height is the tallest
            // tab; with 16px padding and tabs of 100px and 120px, the width is 252px.
            var layoutWidth = padding * 2
            var layoutHeight = 0
            tabPlaceables.forEach {
                layoutWidth += it.width
                layoutHeight = kotlin.math.max(layoutHeight, it.height)
            }
            layout(layoutWidth, layoutHeight) {
                var left = padding
                val tabPositions = mutableListOf<ScTabPosition>()

                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    // Positions are stored as dp values so the indicator can match them against
                    // tab geometry.
                    tabPositions.add(ScTabPosition(left.toDp().value, it.width.toDp().value))
                    left += it.width
                }
                subcompose(TabSlots.Divider, divider).fastForEach {
                    // The divider is forced to the full row width and aligned to the bottom edge.
                    val placeable = it.measure(constraints.copy(minWidth = layoutWidth, maxWidth = layoutWidth, minHeight = 0))
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }
                val placeables = subcompose(TabSlots.Indicator) {
                    indicator(tabPositions)
                }.fastMap {
                    // The indicator gets the whole row as fixed bounds so it can draw under any
                    // tab.
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight))
                }

                placeables.fastForEach {
                    it.placeRelative(0, 0)
                }

                if (scrollableTabData.selectedTab != selectedTabIndex) {
                    scrollableTabData.selectedTab = selectedTabIndex
                    // If the index is out of range, getOrNull yields null: the index is still
                    // recorded, but no scroll happens.
                    tabPositions.getOrNull(selectedTabIndex)?.let {
                        val lastTab = tabPositions.last()
                        val totalTabRowWidth = (lastTab.left + lastTab.width).dp.roundToPx() + padding
                        // The scrollable range is subtracted from the content width to get the
                        // viewport width.
                        val visibleWidth = totalTabRowWidth - scrollableTabData.scrollState.maxValue
                        // Offset that puts the selected tab in the middle of the visible area
                        val centeredTabOffset = it.left.dp.roundToPx() - (visibleWidth / 2 - it.width.dp.roundToPx() / 2)
                        // Example: a total of 1000px with maxValue 600 gives 400 visible; a tab at
                        // left 500 and width 100 gives 500 - (200 - 50) = 350, which lies in [0,
                        // 600]. Early tabs go negative and clamp to 0.
                        val availableSpace = (totalTabRowWidth - visibleWidth).coerceAtLeast(0)
                        val scrollOffset = centeredTabOffset.coerceIn(0, availableSpace)
                        // The animation is skipped when the scroll is already at the target.
                        if (scrollableTabData.scrollState.value != scrollOffset) {
                            scrollableTabData.coroutineScope.launch {
                                scrollableTabData.scrollState.animateScrollTo(
                                    scrollOffset,
                                    ScrollableTabRowScrollSpec
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Zero means tabs have no enforced minimum width.
 */
private val ScrollableTabRowMinimumTabWidth = 0.dp

/**
 * A 250 ms ease-in-out curve used for the centering scroll.
 */
internal val ScrollableTabRowScrollSpec: TweenSpec<Float> = tween(
    durationMillis = 250,
    easing = FastOutSlowInEasing
)
