/*
 * Renders a scrollable popup menu card from a list of item models, where each row fades and slides
 * into place after a staggered delay. A regular item with a highlight mode is scrolled into view
 * once, the first time it is laid out. White gradient strips are drawn over the top and bottom
 * edges. MenuList owns the scroll state and a flag shared by all rows, and each row picks a
 * separator, RegularMenuItem or MenuItem by its model type; MenuListFade draws the edge overlays
 * using the two top-level brushes.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData.CustomMenuItemData
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData.RegularMenuItemData
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData.SeparatorItemData
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
fun MenuList(list: ImmutableList<MenuItemData>) {
    val contentAlignment = Alignment.TopStart
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Shared by every row: the first highlighted item to be positioned sets it to true, so later
    // highlighted items and later layout passes never trigger another scroll.
    val highlightedItemShown = remember { mutableStateOf(false) }
    val resources = LocalContext.current.resources

    // Each resource integer is read once and used in milliseconds by the tween below; these values
    // and itemHeight are all captured once by the row animations.
    val itemAnimationDelayBase = remember {
        resources.getInteger(R.integer.bro_custo_menu_list_animation_delay_start)
    }
    val itemAnimationDelayStep = remember {
        resources.getInteger(R.integer.bro_custo_menu_list_animation_delay_step)
    }
    val animationDuration = remember {
        resources.getInteger(R.integer.bro_custo_menu_list_animation_duration)
    }
    // Raw dp number rather than a Dp, so it can seed a Float Animatable; the rows start half this
    // height above their resting place.
    val itemHeight = dimensionResource(id = R.dimen.bro_custo_menu_item_height).value

    // Stacks the scrolling column under the two fade strips; IntrinsicSize.Min makes the card as
    // wide as its content needs instead of filling the available width.
    Box(
        modifier = Modifier
            .shadow(8.dp)
            .width(IntrinsicSize.Min)
            .background(Color.White, shape = RectangleShape),
        contentAlignment = contentAlignment
    ) {
        // verticalScroll gives scrollState a viewportSize equal to the visible height, which the
        // highlight scroll compares against.
        Column(
            modifier = Modifier
                .widthIn(min = dimensionResource(id = R.dimen.bro_custo_menu_layout_width))
                .width(IntrinsicSize.Min)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(dimensionResource(id = R.dimen.bro_menu_regular_layout_top_bottom_margin)))
            list.forEachIndexed { index, item ->
                val animatedAlpha = remember { Animatable(0f) }
                val offset = remember { Animatable(-itemHeight / 2) }
                // The delay grows linearly with the index, so rows cascade downward; for example,
                // with a base of 50 and a step of 30, the row at index 3 starts after 50 + 3 * 30
                // = 140 ms.
                val animationSpec = tween<Float>(
                    durationMillis = animationDuration,
                    delayMillis = itemAnimationDelayBase + index * itemAnimationDelayStep,
                    easing = LinearOutSlowInEasing
                )
                // Fade the item in while sliding it down into place
                LaunchedEffect(Unit) {
                    // Both animations are launched as parallel children with the same spec, so the
                    // fade and the slide finish together; LaunchedEffect(Unit) starts them only
                    // once per row.
                    launch { animatedAlpha.animateTo(1f, animationSpec) }
                    launch { offset.animateTo(0f, animationSpec) }
                }
                // Reading the animatable values here recomposes the row on every frame of the
                // animation.
                Box(
                    modifier = Modifier
                        .offset(y = offset.value.dp)
                        .alpha(animatedAlpha.value),
                    contentAlignment = contentAlignment
                ) {
                    when (item) {
                        is SeparatorItemData -> {
                            // One-dp black line across the full card width.
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(Color.Black, shape = RectangleShape)
                            )
                        }
                        is RegularMenuItemData -> {
                            // Remembered with these keys so the callback is not rebuilt on every
                            // recomposition unless the item, scope or scroll state changes.
                            val onItemPositioned: (LayoutCoordinates) -> Unit =
                                remember(item, coroutineScope, scrollState) {
                                    { coordinates ->
                                        // Scroll the highlighted item into view once, when it is first laid out
                                        if (item.highlightMode != HighlightMode.HIGHLIGHT_MODE_NONE && !highlightedItemShown.value) {
                                            // Set before scrolling, because onGloballyPositioned
                                            // fires after every layout pass and would otherwise
                                            // start the scroll again.
                                            highlightedItemShown.value = true
                                            // Falls back to 0 when there is no parent layout. For
                                            // example, a top of 400 and a height of 48 give a
                                            // bottom of 448; with a 300 viewport the list scrolls
                                            // to 148, which aligns the item's bottom with the
                                            // viewport's bottom.
                                            val itemTop = coordinates.parentLayoutCoordinates?.positionInParent()?.y ?: 0f
                                            val itemBottom = (itemTop + coordinates.size.height).toInt()
                                            val viewportHeight = scrollState.viewportSize
                                            // Items whose bottom is already within the viewport
                                            // cause no scroll.
                                            if (itemBottom > viewportHeight) {
                                                coroutineScope.launch {
                                                    scrollState.animateScrollTo(itemBottom - viewportHeight)
                                                }
                                            }
                                        }
                                    }
                                }
                            val modifier = Modifier.onGloballyPositioned(onItemPositioned)
                            val iconDrawable = item.iconDrawable
                            RegularMenuItem(
                                modifier = modifier,
                                text = item.text,
                                image = rememberDrawablePainter(drawable = iconDrawable),
                                contentDescription = item.contentDescription.orEmpty(),
                                type = item.highlightMode,
                                hasSubmenuIndicator = item.hasSubMenu,
                                action = item.onClick
                            )
                        }
                        is CustomMenuItemData -> {
                            // Custom items supply their own composable content and get no
                            // positioning callback, so they never trigger the highlight scroll.
                            MenuItem(
                                contentDescription = item.contentDescription,
                                action = item.onClick,
                                icon = item.content,
                            )
                        }
                    }
                }
            }
            // Bottom margin matching the top spacer, inside the scrolled content.
            Spacer(Modifier.height(dimensionResource(id = R.dimen.bro_menu_regular_layout_top_bottom_margin)))
        }
        // Declared after the Column, so the fades draw above the scrolled items.
        MenuListFade(modifier = Modifier.align(Alignment.TopCenter), topEdge = true)
        MenuListFade(modifier = Modifier.align(Alignment.BottomCenter), topEdge = false)
    }
}

/**
 * A full-width strip whose brush puts the opaque white end against the card edge it is aligned to.
 */
@Composable
fun MenuListFade(modifier: Modifier, topEdge: Boolean) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.bro_menu_fade_height))
            .background(if (topEdge) gradientBrushFromTop else gradientBrushFromBottom)
    )
}

/**
 * Top-level brushes are built once and shared; their white matches the card background, so items
 * appear to dissolve at the edges.
 */
val gradientBrushFromTop = Brush.verticalGradient(
    listOf(Color.White, Color.Transparent)
)
val gradientBrushFromBottom = Brush.verticalGradient(
    listOf(Color.Transparent, Color.White)
)
