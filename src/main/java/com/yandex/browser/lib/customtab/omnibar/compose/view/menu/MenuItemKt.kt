/*
 * Shows the custom tab menu as a popup anchored at the bottom end of its window, driven by a flow
 * of menu states. MenuPopup collects that flow through collectMenuState, which sets the target of
 * a shared MutableTransitionState and, for a shown state, swaps in a composable that lists the
 * state's items. AnimatedMenuVisibility reads the same transition state to scale, fade and slide
 * the content. MenuItem is the clickable row that RegularMenuItem fills with an icon and a label;
 * a highlight dot and a submenu arrow can follow them at the row's end.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu

import androidx.compose.animation.AnimatedVisibility
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.HighlightMode
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.yandex.browser.lib.customtab.omnibar.compose.view.LocalThemeStrategyKt.LocalThemeStrategy
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow

@Composable
internal fun AnimatedMenuVisibility(
    expanded: MutableTransitionState<Boolean>,
    content: ImmutableList<@Composable () -> Unit>
) {
    val context = LocalContext.current

    // (1f, 1f) is the content's bottom-right corner, so the menu grows out of and shrinks back
    // into the corner it is anchored to.
    val transformOrigin = remember { TransformOrigin(1f, 1f) }
    val showDuration = remember { context.resources.getInteger(R.integer.bro_custo_menu_show_duration) }
    val hideDuration = remember { context.resources.getInteger(R.integer.bro_custo_menu_hide_duration) }

    // The specs and durations are remembered without keys, so they are read once, at first
    // composition, and kept while this stays composed.
    val tweenToShow = remember {
        tween<Float>(
            durationMillis = showDuration
        )
    }
    val tweenToHide = remember {
        tween<Float>(
            durationMillis = hideDuration
        )
    }

    // This uses targetState, not currentState, so the slide starts as soon as a show or hide is
    // requested rather than when it finishes.
    val isExpanded = expanded.targetState
    // Dp.value is the number of dp. It is turned back into dp below and applied to x and y alike.
    // If the dimension were 8dp, the menu would start 8dp right and 8dp down and move diagonally
    // to 0.
    val initialOffset = dimensionResource(R.dimen.bro_custo_menu_animation_initial_offset).value
    // The start value depends on the first target. A menu that is already expanded starts offset
    // and slides in. A collapsed one starts at 0.
    val offsetAnimatable = remember { Animatable(if (isExpanded) initialOffset else 0f) }
    val offsetResources = LocalContext.current.resources
    // The slide uses the show duration in both directions, while the scale and fade use separate
    // show and hide durations.
    val offsetChangeDuration = remember { offsetResources.getInteger(R.integer.bro_custo_menu_show_duration) }
    // A flip of isExpanded cancels the running animateTo and starts a new one from the current
    // value, so an interrupted slide turns around without a jump.
    LaunchedEffect(isExpanded) {
        // Slides into place while showing and back to the initial offset while hiding
        offsetAnimatable.animateTo(if (isExpanded) 0f else initialOffset, tween(offsetChangeDuration))
    }

    AnimatedVisibility(
        visibleState = expanded,
        modifier = Modifier.offset(
            x = offsetAnimatable.value.dp,
            y = offsetAnimatable.value.dp
        ),
        enter = scaleIn(animationSpec = tweenToShow, transformOrigin = transformOrigin) +
                fadeIn(animationSpec = tweenToShow),
        exit = scaleOut(animationSpec = tweenToHide, transformOrigin = transformOrigin) +
                fadeOut(animationSpec = tweenToHide),
    ) {
        // All entries are called in order inside one AnimatedVisibility, so they share a single
        // enter and exit animation.
        content.forEach { it() }
    }
}

/**
 * The button is a fixed square from a dimension, with a transparent container and a content colour
 * taken from the current theme strategy.
 */
@Composable
internal fun MenuButton(
    modifier: Modifier = Modifier,
    action: () -> Unit,
) {
    val themeStrategy = LocalThemeStrategy.current
    val context = LocalContext.current
    val buttonSize = dimensionResource(R.dimen.bro_customtabs_button_size_2025)
    IconButton(
        onClick = action,
        modifier = modifier
            .size(buttonSize)
            .fillMaxHeight(),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = Color.Transparent,
            contentColor = Color(themeStrategy.getCustomTabMenuButtonColor(context))
        )
    ) {
    }
}

/**
 * There is no ripple, because indication is null. Press feedback comes only from the background
 * colour, derived from the same interaction source passed to clickable. The semantics merge
 * descendants under the given description, so accessibility services treat the row as one node.
 */
@Composable
internal fun MenuItem(
    modifier: Modifier = Modifier,
    contentDescription: String,
    type: HighlightMode = HighlightMode.HIGHLIGHT_MODE_NONE,
    hasSubmenuIndicator: Boolean = false,
    action: () -> Unit,
    icon: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val defaultSelectedColor = colorResource(R.color.bro_yandex_color)
    val defaultNotSelectedColor = Color.Transparent
    // Items without highlight or with the dot get the accent colour only while pressed. A full
    // highlight always shows it.
    val selectBackgroundColor = remember(isPressed, type) {
        if (type == HighlightMode.HIGHLIGHT_MODE_NONE || type == HighlightMode.HIGHLIGHT_MODE_DOT) if (isPressed) defaultSelectedColor else defaultNotSelectedColor
        else defaultSelectedColor
    }

    // heightIn only sets a minimum here. RegularMenuItem fixes the height to the same dimension,
    // so its rows are exactly that tall.
    val menuItemHeight = dimensionResource(R.dimen.bro_custo_menu_item_height)
    Row(
        modifier = modifier
            .heightIn(min = menuItemHeight)
            .fillMaxWidth()
            .background(selectBackgroundColor, RectangleShape)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = action
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        icon()

        // The weighted spacer takes all leftover width, which pushes the dot and the arrow to the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))

        // The dot and the arrow are independent. When both apply, the dot comes before the arrow.
        if (type == HighlightMode.HIGHLIGHT_MODE_DOT) {
            MenuItemHighlightDot()
        }
        if (hasSubmenuIndicator) {
            SubMenuItemArrow()
        }
    }
}

/**
 * drawRect with no size fills the whole canvas, so the dot is a solid square in the accent colour.
 * The padding is applied before size, so the margin lies outside the square.
 */
@Composable
internal fun MenuItemHighlightDot(
    modifier: Modifier = Modifier
) {
    val highlightedTextColor = colorResource(R.color.bro_yandex_color)
    val highlightSize = dimensionResource(R.dimen.bro_custo_menu_item_highlight_dot_size)
    Canvas(
        modifier = modifier
            .padding(end = dimensionResource(R.dimen.bro_custo_menu_item_highlight_dot_margin_right))
            .size(highlightSize)
    ) {
        drawRect(highlightedTextColor)
    }
}

/**
 * The icon slot gets both the image and the label, so they sit together at the row's start.
 */
@Composable
internal fun RegularMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    image: Painter,
    contentDescription: String,
    type: HighlightMode,
    hasSubmenuIndicator: Boolean,
    action: () -> Unit
) {
    val heightMenuItem = dimensionResource(R.dimen.bro_custo_menu_item_height)
    MenuItem(
        modifier = modifier
            .height(heightMenuItem),
        contentDescription = contentDescription,
        type = type,
        hasSubmenuIndicator = hasSubmenuIndicator,
        action = action,
        icon = {
            MenuItemIcon(image)
            MenuItemText(text)
        }
    )
}

/**
 * fillMaxHeight plus aspectRatio(1f) makes the icon a square as tall as the row minus the vertical
 * padding, which is applied first. With a 48dp row and 12dp padding, the icon is 24dp by 24dp. Its
 * description is null because the row supplies the merged one.
 */
@Composable
internal fun MenuItemIcon(
    image: Painter,
    modifier: Modifier = Modifier
) {
    val menuIconMargin = dimensionResource(R.dimen.bro_custo_menu_item_padding_left_right)
    val menuIconPadding = dimensionResource(R.dimen.bro_custo_menu_item_drawable_padding_vertical)

    Image(
        painter = image,
        contentDescription = null,
        modifier = Modifier
            .padding(top = menuIconPadding, end = menuIconMargin, bottom = menuIconPadding)
            .fillMaxHeight()
            .aspectRatio(1f)
    )
}

/**
 * IntrinsicSize.Max sizes the label to its widest single-line width. The dimension's dp number is
 * reused as sp, so a 16dp resource yields 16sp text that follows the user's font scale.
 */
@Composable
internal fun MenuItemText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = Modifier.width(IntrinsicSize.Max),
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = dimensionResource(R.dimen.bro_custo_menu_text_size).value.sp,
    )
}

@Composable
internal fun MenuPopup(
    menuState: Flow<MenuState>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This starts collapsed, so nothing is composed until a state asks to show the menu.
    val expanded = remember { MutableTransitionState(false) }
    val contentList = remember { androidx.compose.runtime.mutableStateOf<ImmutableList<@Composable () -> Unit>>(persistentListOf()) }

    // Keying on isIdle cancels and restarts the collection each time an animation starts or
    // settles.
    LaunchedEffect(expanded.isIdle) {
        menuState.collectMenuState(
            expanded = expanded,
            contentList = contentList
        )
    }

    // The popup stays composed while either the target or the current state is true, so the exit
    // animation can play. It is removed only once the hide has finished.
    if (expanded.targetState || expanded.currentState) {
        Popup(
            alignment = Alignment.BottomEnd,
            onDismissRequest = onDismissRequest,
        ) {
            // Reading contentList.value here makes the popup recompose whenever a new list is
            // assigned.
            AnimatedMenuVisibility(expanded, contentList.value)
        }
    }
}

/** Each state shows or hides the menu; a shown menu lists the state's items. */
private suspend fun Flow<MenuState>.collectMenuState(
    expanded: MutableTransitionState<Boolean>,
    contentList: MutableState<ImmutableList<@Composable () -> Unit>>
) {
    collect { state ->
        if (state.showMenu) {
            @Suppress("UNCHECKED_CAST")
            val items = state.menuItems as ImmutableList<MenuItemData>
            // The content is replaced only for shown states. A hide state keeps the last list, so
            // the exit animation still draws the old items.
            contentList.value = persistentListOf({ MenuList(items) })
        }
        // The target is set after the content, so a newly shown menu already has its items when it
        // appears.
        expanded.targetState = state.showMenu
    }
}

/**
 * The SrcIn tint repaints the drawable's opaque pixels in onBackground, the same colour as the
 * item text. Its description is null because the row carries the merged description.
 */
@Composable
internal fun SubMenuItemArrow(
    modifier: Modifier = Modifier
) {
    val subItemIndicatorMargin = dimensionResource(R.dimen.bro_custo_menu_subitem_indicator_margin_end)
    val subItemIndicatorSize = dimensionResource(R.dimen.bro_custo_menu_subitem_indicator_size)

    Image(
        painter = painterResource(id = R.drawable.bro_menu_submenu_indicator),
        contentDescription = null,
        modifier = Modifier
            .padding(end = subItemIndicatorMargin)
            .size(subItemIndicatorSize),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground, blendMode = BlendMode.SrcIn)
    )
}
