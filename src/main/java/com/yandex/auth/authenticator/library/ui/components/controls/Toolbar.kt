/*
 * Builds the app's toolbar variants: logo, plain title, account header, and ones without
 * navigation. Each variant fills a left slot, a title slot and a right slot and passes them to the
 * private Toolbar, which lays them out in a 56dp-high row with SubcomposeLayout. Several variants
 * use NavAwareToolbarButton for the left slot. It reads the navigation back stack from
 * LocalNavigationController and shows a back icon whenever an earlier destination exists. Button
 * clicks log a MetricaEvents.BackButtonPressed event through LocalMetricaReporter before running
 * the caller's callback.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalMetricaReporter
import com.yandex.auth.authenticator.library.ui.components.LocalNavigationController
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.ui.items.AccountHeaderUiItem
import kotlin.math.max

/**
 * Icon button whose look depends on the back stack, while its click handler stays the caller's. If
 * any entry below the current one is a real destination rather than a NavGraph, the back icon and
 * back description replace the given icon and description. For example, a stack [graph, A, B]
 * reverses to [B, A, graph]; dropping B leaves A, so a back button is shown. For [graph, A], only
 * the graph remains after the drop, so the given icon is used.
 */
@Composable
private fun NavAwareToolbarButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    @StringRes description: Int? = null,
    tint: Color,
    onClick: () -> Unit,
) {
    // The controller comes from a composition local, so a navigation controller must be provided
    // above every caller.
    val controller = LocalNavigationController.current
    // A previous non-graph destination turns the button into a back button
    val backEntry = controller.currentBackStack.value
        .asReversed()
        .drop(1)
        .firstOrNull { it.destination !is NavGraph }
    val realIcon = if (backEntry != null) R.drawable.yandex_key_back_icon else icon
    // When description is null and there is no back entry, the icon gets no content description.
    val contentDescription = if (backEntry != null) {
        R.string.yandex_key_a11y_back_button_title
    } else {
        description
    }
    val metricaReporter = LocalMetricaReporter.current
    // The event is logged before onClick runs, so it is recorded even if the callback navigates
    // away or throws.
    IconButton(onClick = {
        metricaReporter.log(MetricaEvents.BackButtonPressed(false))
        onClick()
    }, modifier = modifier) {
        Icon(
            painter = painterResource(realIcon),
            contentDescription = contentDescription?.let { stringResource(it) },
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}

/**
 * Toolbar with only a left back-style button, driven by the given callback instead of the back
 * stack; the same modifier is applied to both the button and the toolbar.
 */
@Composable
fun BackToolbarNoNavigation(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val metricaReporter = LocalMetricaReporter.current
    Toolbar(
        title = `ComposableSingletons$ToolbarKt`.lambda_5,
        left = {
            IconButton(onClick = {
                metricaReporter.log(MetricaEvents.BackButtonPressed(false))
                onClick()
            }, modifier = modifier, content = `ComposableSingletons$ToolbarKt`.lambda_6)
        },
        right = `ComposableSingletons$ToolbarKt`.lambda_5,
        modifier = modifier,
    )
}

/**
 * Toolbar whose title is the text logo drawn at 80% scale, with a left button that becomes a back
 * button when the back stack allows it.
 */
@Composable
fun LogoToolbar(
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.primaryText,
    onLeftButtonClick: () -> Unit,
) {
    Toolbar(
        title = {
            Icon(
                painter = painterResource(id = R.drawable.yandex_key_text_logo),
                contentDescription = null,
                modifier = Modifier.scale(0.8f),
                tint = tint,
            )
        },
        left = {
            NavAwareToolbarButton(
                icon = R.drawable.yandex_key_settings_icon,
                description = R.string.yandex_key_settings,
                tint = tint,
                onClick = onLeftButtonClick,
            )
        },
        right = `ComposableSingletons$ToolbarKt`.lambda_5,
        modifier = modifier,
    )
}

/**
 * Toolbar showing the account avatar header as its title. The right button is drawn only when both
 * rightButtonIcon and description are given.
 */
@Composable
fun AccountHeaderToolbar(
    avatarHeader: AccountHeaderUiItem,
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.primaryText,
    onLeftButtonClick: () -> Unit,
    @DrawableRes rightButtonIcon: Int? = null,
    @StringRes description: Int? = null,
    onRightButtonClick: () -> Unit = {},
) {
    Toolbar(
        title = { AvatarHeader(avatarHeader, modifier = Modifier.height(36.dp)) },
        left = {
            NavAwareToolbarButton(
                icon = R.drawable.yandex_key_settings_icon,
                description = R.string.yandex_key_settings,
                tint = tint,
                onClick = onLeftButtonClick,
            )
        },
        right = {
            if (rightButtonIcon != null && description != null) {
                // ToolbarButton needs a non-null description, which is why the branch checks
                // description as well as the icon.
                ToolbarButton(
                    icon = rightButtonIcon,
                    description = description,
                    tint = tint,
                    onClick = onRightButtonClick,
                )
            } else {
                // Keeps a placeholder 24dp square with 16dp end padding in the right slot, so the
                // right side still takes up width when no button is given.
                Spacer(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .requiredSize(24.dp),
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Toolbar with a string-resource title marked as a heading for accessibility. Setting
 * navButtonVisible to false leaves the left slot empty; the title stays centred, limited only by
 * the left button's width.
 */
@Composable
fun TitleToolbar(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.primaryText,
    @DrawableRes leftButtonIcon: Int = R.drawable.yandex_key_settings_icon,
    @StringRes contentDescription: Int = R.string.yandex_key_settings,
    backgroundColor: Color = ExtendedTheme.colors.toolbarBackground,
    navButtonVisible: Boolean = true,
    onLeftButtonClick: () -> Unit,
    ) {
    Toolbar(
        title = {
            Text(
                text = stringResource(title),
                modifier = Modifier.semantics { heading() },
                color = tint,
                style = ExtendedTheme.textStyles.navBarTitle,
            )
        },
        left = {
            if (navButtonVisible){
                // The leftButtonIcon and contentDescription passed here are shown only when no
                // earlier destination exists on the back stack.
                NavAwareToolbarButton(
                    icon = leftButtonIcon,
                    description = contentDescription,
                    tint = tint,
                    onClick = onLeftButtonClick,
                )
            }
        },
        right = `ComposableSingletons$ToolbarKt`.lambda_5,
        modifier = modifier,
        backgroundColor = backgroundColor,
    )
}

/**
 * Title-only toolbar with no buttons.
 */
@Composable
fun TitleToolbarNoNavigation(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    tint: Color = ExtendedTheme.colors.primaryText,
) {
    Toolbar(
        title = {
            Text(
                text = stringResource(title),
                modifier = Modifier.semantics { heading() },
                color = tint,
                style = ExtendedTheme.textStyles.navBarTitle,
            )
        },
        left = `ComposableSingletons$ToolbarKt`.lambda_5,
        right = `ComposableSingletons$ToolbarKt`.lambda_5,
        modifier = modifier,
    )
}

/**
 * Shared layout behind every variant: a full-width surface that sets the content color and alpha,
 * then places the left, right and title slots by hand in a row of fixed height.
 */
@Composable
private fun Toolbar(
    title: @Composable () -> Unit,
    left: @Composable () -> Unit,
    right: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ExtendedTheme.colors.toolbarBackground,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RectangleShape,
            color = backgroundColor,
            contentColor = ExtendedTheme.colors.primaryText,
        ) {
            // Reads the color that the Surface just provided through its contentColor, so the
            // emphasis below follows the toolbar's primaryText color.
            val contentColor = LocalContentColor.current
            // Medium content alpha, depending on the contrast of the content color with the theme
            val emphasis = MaterialTheme.colors.run {
                // The value is a luminance, not an alpha. In a light theme, content with luminance
                // 0.9 gives 0.74 and content with luminance 0.1 gives 0.6; in a dark theme the
                // mapping is reversed.
                val alpha = contentColor.luminance()
                if (isLight) {
                    if (alpha > 0.5f) 0.74f else 0.6f
                } else {
                    if (alpha < 0.5f) 0.74f else 0.6f
                }
            }

            // Children that read LocalContentAlpha get the computed emphasis.
            CompositionLocalProvider(LocalContentAlpha provides emphasis) {
                val direction = LocalLayoutDirection.current

                // Subcomposing each slot separately lets the title be measured after the buttons,
                // using whatever width they leave.
                SubcomposeLayout { constraints ->
                    val layoutWidth = constraints.maxWidth
                    // The height is fixed at 56dp in pixels and ignores the incoming height
                    // constraints.
                    val layoutHeight = 56.dp.toPx().toInt()
                    // Dropping the minimums lets small buttons keep their own size, and capping
                    // the height at 56dp keeps every slot inside the row.
                    val looseConstraints = constraints.copy(minHeight = 0, minWidth = 0, maxHeight = layoutHeight)
                    layout(layoutWidth, layoutHeight) {
                        // Slots are subcomposed and measured inside the placement block, so
                        // measurement happens during the layout's placement step.
                        val leftPlaceables = subcompose(ToolbarLayoutContent.LeftButton, left).map {
                            it.measure(looseConstraints)
                        }
                        // An empty slot yields no placeables, and the ?: 0 makes it take no width
                        // or height.
                        val leftPlaceableMaxWidth = leftPlaceables.maxByOrNull { it.width }?.width ?: 0
                        val leftPlaceableMaxHeight = leftPlaceables.maxByOrNull { it.height }?.height ?: 0

                        val rightPlaceables = subcompose(ToolbarLayoutContent.RightButton, right).map {
                            it.measure(looseConstraints)
                        }
                        val rightPlaceableMaxWidth = rightPlaceables.maxByOrNull { it.width }?.width ?: 0
                        val rightPlaceableMaxHeight = rightPlaceables.maxByOrNull { it.height }?.height ?: 0

                        // The paddings resolve by layout direction, so in right-to-left layouts
                        // the start padding is applied on the right side.
                        val startPadding = AppBarDefaults.ContentPadding.calculateLeftPadding(direction).toPx().toInt()
                        val endPadding = AppBarDefaults.ContentPadding.calculateRightPadding(direction).toPx().toInt()
                        // Title width budget. For example, a 360px width with 48px buttons on each
                        // side and 4px paddings gives 360-48-48-4-4 = 256px.
                        val availableForTitle = layoutWidth - leftPlaceableMaxWidth - rightPlaceableMaxWidth - startPadding - endPadding
                        val titlePlaceables = subcompose(ToolbarLayoutContent.Title, title).map {
                            it.measure(looseConstraints.copy(maxWidth = availableForTitle))
                        }
                        // Despite the name, this is the widest title placeable.
                        val titlePlaceableMinWidth = titlePlaceables.maxByOrNull { it.width }?.width ?: 0
                        val titlePlaceableMinHeight = titlePlaceables.maxByOrNull { it.height }?.height ?: 0

                        val leftX = startPadding
                        // Vertically centres the left slot: a 48px button in a 56px row gets y =
                        // 4.
                        val leftY = (layoutHeight - leftPlaceableMaxHeight) / 2

                        // Right-aligns the right slot against the end padding.
                        val rightX = layoutWidth - endPadding - rightPlaceableMaxWidth
                        val rightY = (layoutHeight - rightPlaceableMaxHeight) / 2

                        // Centered title, but never overlapping the left button
                        val titleX = max((layoutWidth - titlePlaceableMinWidth) / 2, leftX + leftPlaceableMaxWidth)
                        // The title is centred vertically in the same way as the buttons.
                        val titleY = (layoutHeight - titlePlaceableMinHeight) / 2

                        // Each slot's placeables share one position, so multiple children in a
                        // slot overlap rather than line up.
                        leftPlaceables.forEach { it.place(leftX, leftY) }
                        rightPlaceables.forEach { it.place(rightX, rightY) }
                        titlePlaceables.forEach { it.place(titleX, titleY) }
                    }
                }

            }
        }
    }
}

/**
 * Plain icon button used for the right slot, with a required description and no navigation or
 * metrics behaviour.
 */
@Composable
private fun ToolbarButton(
    @DrawableRes icon: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier,
    tint: Color,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = stringResource(description),
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}
