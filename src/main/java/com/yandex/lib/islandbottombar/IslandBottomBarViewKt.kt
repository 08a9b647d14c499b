/*
 * Draws a bottom bar whose centre is a rounded island of three icon-and-label buttons (Search,
 * Alice and Sites), with an animated highlight that slides under the selected tab.
 * IslandBottomBarView stacks AddressBar and Buttons in a column and layers Expander over it. All
 * of them read one IslandBottomBarViewState for the theme, selected tab, tooltip state, test tags
 * and listener. Buttons draws the island frame chosen by the theme border and places the highlight
 * behind a Row of buttons. Each button wraps the shared IslandButton in a TooltipBox, and clicks
 * and tooltip dismissals go back through state.listener without changing the state here.
 */
package com.yandex.lib.islandbottombar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R
import flex.utils.android.TooltipBox

/**
 * Size of one button slot; the highlight uses the same size, and its corner radius is BUTTON_WIDTH
 * / 2, which is 36 dp.
 */
val BUTTON_WIDTH = 72.dp
val BUTTON_HEIGHT = 54.dp
/**
 * Also the step added per tab in the highlight offset, and the extra start width given to
 * SitesButton.
 */
val BUTTON_SPACING = 15.dp // Расстояние между кнопками

@Composable
fun IslandBottomBarView(
    state: IslandBottomBarViewState,
    modifier: Modifier = Modifier
) {
    // A Box lets Expander draw over the column, since later Box children are drawn on top of
    // earlier ones.
    Box(modifier = Modifier.fillMaxWidth()) {
        // 0.5f * 2 evaluates to 1f, so the column stays fully opaque, and the bottom padding
        // converts 0 px to 0 dp.
        Column(
            modifier = Modifier
                .alpha(0.5f * 2)
                .fillMaxWidth()
                .padding(bottom = with(LocalDensity.current) { 0.toDp() }),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AddressBar(state)
            Buttons(state)
        }
        Expander(state)
    }
}

/**
 * Emits nothing, so the only visible child of the column is the button island.
 */
@Composable
fun AddressBar(state: IslandBottomBarViewState) = Unit

@Composable
fun Buttons(state: IslandBottomBarViewState) {
    val theme = state.theme

    // The theme border picks the island frame: a 4 dp grey shadow, a 0.5 dp stroke, or no extra
    // modifier for any other border type. The 31 dp radius matches the background below, so frame
    // and fill share one outline.
    val boxShadowModifier = when (theme.border) {
        is `IslandBorder$Shadow` ->
            Modifier.shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(31.dp),
                ambientColor = Color(0xFF808080),
                spotColor = Color(0xFF808080),
            )

        is `IslandBorder$Stroke` -> {
            Modifier.border(
                width = 0.5.dp, // обводка
                color = colorResource(id = R.color.color_fill_alpha12_dark),
                shape = RoundedCornerShape(31.dp)
            )
        }

        else -> Modifier
    }

    // The frame modifier comes before the background. The 4 dp padding then insets both the
    // highlight and the buttons from the island edge.
    Box(
        modifier = boxShadowModifier
            .background(
                color = colorResource(id = theme.buttonsBackgroundColor),
                shape = RoundedCornerShape(31.dp)
            )
            .padding(all = 4.dp)
    ) {
        // Placed before the Row so the Box draws it underneath the buttons.
        AnimatedSelectionHighlight(
            selectedTab = state.selectedTab,
            theme = theme,
        )

        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // The Row order sets the slot order: Search and Alice take 72 dp each, and Sites takes
            // 87 dp because of its start correction.
            SearchButton(state)
            AliceButton(state)
            SitesButton(state)
        }
    }
}

/**
 * Анимированная подложка под выбранной кнопкой.
 *
 * [BUTTON_SPACING] - ширина пробела между кнопками. Пример: если [BUTTON_WIDTH] = 72.dp,
 * а [BUTTON_SPACING] = 15.dp, результат — 72.dp + 15.dp = 87.dp
 */
@Composable
fun AnimatedSelectionHighlight(
    selectedTab: IslandBottomBarViewState.TabType,
    theme: IslandBottomBarTheme,
) {
    // The target offset grows by one button-plus-spacing step per tab: ADDRESS_BAR is 0 dp, SEARCH
    // is 87 dp and DISCOVERY is 174 dp. tween() animates from the current offset whenever
    // selectedTab changes.
    val animatedOffset by animateDpAsState(
        targetValue = when (selectedTab) {
            IslandBottomBarViewState.TabType.ADDRESS_BAR -> 0.dp
            IslandBottomBarViewState.TabType.SEARCH -> BUTTON_WIDTH  + BUTTON_SPACING
            IslandBottomBarViewState.TabType.DISCOVERY -> (BUTTON_WIDTH  + BUTTON_SPACING) * 2
        },
        animationSpec = tween(),
        label = "Selection highlight animation"
    )

    // Clipping to half the width gives 36 dp rounded ends; the background itself is rectangular,
    // and the clip shapes it.
    Box(
        modifier = Modifier
            .offset(x = animatedOffset)
            .size(width = BUTTON_WIDTH, height = BUTTON_HEIGHT) // <-- размер полосы
            .clip(RoundedCornerShape(BUTTON_WIDTH / 2))
            .background(
                color = colorResource(id = theme.selectionBackgroundColor),
                shape = RectangleShape
            )
    )
}

@Composable
fun SearchButton(state: IslandBottomBarViewState) {
    // Tooltip state is derived from the shared tooltipState for the SEARCH tab, and dismissing the
    // tooltip calls listener.onTooltipDismiss.
    TooltipBox(
        onDismiss = state.listener::onTooltipDismiss,
        tooltipState = state.tooltipState.asComposeTooltipViewState(IslandBottomBarViewState.TabType.SEARCH),
    ) {
        IslandButton(
            iconRes = R.drawable.search_16,
            titleRes = R.string.addressbar_search_button_title,
            a11yLabel = stringResource(id = R.string.addressbar_search_button_title),
            selected = state.selectedTab == IslandBottomBarViewState.TabType.SEARCH,
            btnTestTag = state.tabTypes[IslandBottomBarViewState.TabType.SEARCH].orEmpty(),
            theme = state.theme,
            onClick = state.listener::onSearchButtonClick,
        )
    }
}

@Composable
fun SitesButton(state: IslandBottomBarViewState) {
    TooltipBox(
        onDismiss = state.listener::onTooltipDismiss,
        tooltipState = state.tooltipState.asComposeTooltipViewState(IslandBottomBarViewState.TabType.DISCOVERY),
    ) {
        // correctionStart widens this slot by BUTTON_SPACING to 87 dp and pads the content by the
        // same amount, so the extra width is a touchable gap before the icon.
        IslandButton(
            iconRes = R.drawable.ic_location_16,
            titleRes = R.string.sites_button,
            a11yLabel = stringResource(id = R.string.sites_button),
            selected = state.selectedTab == IslandBottomBarViewState.TabType.DISCOVERY,
            btnTestTag = state.tabTypes[IslandBottomBarViewState.TabType.DISCOVERY].orEmpty(),
            theme = state.theme,
            onClick = state.listener::onGeoButtonClick,
            correctionStart = BUTTON_SPACING,
        )
    }
}

@Composable
fun AliceButton(state: IslandBottomBarViewState) {
    TooltipBox(
        onDismiss = state.listener::onTooltipDismiss,
        tooltipState = state.tooltipState.asComposeTooltipViewState(IslandBottomBarViewState.TabType.ALICE)
    ) {
        // Passes no corrections, so this button keeps the plain 72 dp slot.
        IslandButton(
            iconRes = R.drawable.ic_alice,
            titleRes = R.string.addressbar_alice_button_title,
            a11yLabel = stringResource(id = R.string.addressbar_alice_button_title),
            selected = state.selectedTab == IslandBottomBarViewState.TabType.ALICE,
            btnTestTag = state.tabTypes[IslandBottomBarViewState.TabType.ALICE].orEmpty(),
            theme = state.theme,
            onClick = state.listener::onAliceButtonClick,
        )
    }
}

/**
 * Emits nothing, so nothing is layered over the column.
 */
@Composable
fun Expander(state: IslandBottomBarViewState) = Unit

@Composable
fun IslandButton(
    iconRes: Int,
    titleRes: Int,
    a11yLabel: String,
    selected: Boolean,
    btnTestTag: String,
    theme: IslandBottomBarTheme,
    onClick: () -> Unit,
    correctionStart: Dp = 0.dp,
    correctionEnd: Dp = 0.dp,
) {
    // Remembered so press tracking survives recomposition. The same source is passed to clickable,
    // which emits the press interactions that isPressed reads.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // With indication set to null there is no ripple, so a pressed button shows feedback only by
    // dimming its icon and label to 66% alpha.
    val pressedAlpha = if (isPressed) 0.66f else 1f

    // State text for accessibility services, chosen by selected and applied in the semantics block
    // below.
    val a11yState = stringResource(
        id = if (selected) {
            R.string.island_bottom_bar_tab_selected_accessibility_state
        } else {
            R.string.island_bottom_bar_tab_not_selected_accessibility_state
        }
    )

    // Size is set before padding. The total width is BUTTON_WIDTH plus both corrections, e.g. 72 +
    // 15 + 0 = 87 dp for Sites, and clickable covers all of it. The padding afterwards leaves 72
    // dp for the centred icon and label.
    Column(
        modifier = Modifier
            .testTag(btnTestTag)
            .size(
                width = BUTTON_WIDTH + correctionStart + correctionEnd,
                height = BUTTON_HEIGHT,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClickLabel = null,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) { role = Role.Button }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of the child Image and Text, so
                // accessibility services announce only this label and the selected state.
                contentDescription = a11yLabel
                stateDescription = a11yState
            }
            .padding(
                start = correctionStart,
                end = correctionEnd
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The theme tint colours both the unselected icon and the unselected label.
        val tintColor = colorResource(id = theme.buttonTintColor)
        // A selected icon gets no colour filter and keeps the drawable's own colours; an
        // unselected one is tinted with the theme colour.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.alpha(pressedAlpha),
            colorFilter = if (selected) {
                // для выбранной иконки цвет вне экранов теми
                null
            } else {
                ColorFilter.tint(tintColor)
            },
        )
        // A selected label uses color_applied_control_primary, whatever the theme.
        val c = if (selected) {
            colorResource(id = R.color.color_applied_control_primary)
        } else {
            tintColor
        }
        // maxLines = 1 keeps the 10 sp title on a single line inside the fixed 54 dp height.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.alpha(pressedAlpha),
            color = c,
            fontSize = 10.sp,
            maxLines = 1,
        )
    }
}
