/*
 * Builds a screen scaffold and the state that holds its snackbar host. The layout measures the top
 * bar, bottom bar and snackbar first. It then composes the content with padding equal to the bars'
 * heights. The content fills the whole area and the bars are drawn over it, so the content must
 * apply that padding itself. The remembered state is recreated whenever a different onClick is
 * passed.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/** A scaffold state that lives as long as the composition, with an optional snackbar click handler. */
@Composable
fun rememberKeyScaffoldState(onClick: ((SnackbarData) -> Unit)? = null): KeyScaffoldState =
    remember(onClick) { KeyScaffoldState(KeySnackbarHostState(SnackbarHostState(), onClick)) }

/**
 * Lays out a screen: the top bar above, the bottom bar below, the content between them (told by its
 * padding how much the bars cover) and the snackbar just above the bottom bar.
 */
@Composable
fun KeyScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: KeyScaffoldState = rememberKeyScaffoldState(),
    topBar: @Composable () -> Unit = `ComposableSingletons$KeyScaffoldKt`.lambda_1,
    bottomBar: @Composable () -> Unit = `ComposableSingletons$KeyScaffoldKt`.lambda_2,
    snackbarHost: @Composable (KeySnackbarHostState) -> Unit = `ComposableSingletons$KeyScaffoldKt`.lambda_3,
    backgroundColor: Color = ExtendedTheme.colors.genericBackground,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Subcomposition lets the bars be measured before the content is composed, which is what makes
    // their heights available as padding.
    SubcomposeLayout(modifier.background(backgroundColor)) { constraints ->
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val topBarPlaceables = subcompose(ScaffoldLayoutContent.TopBar, topBar).map { it.measure(looseConstraints) }
        // An empty slot yields no placeables, so its height counts as 0.
        val topBarHeight = topBarPlaceables.maxOfOrNull { it.height } ?: 0
        val bottomBarPlaceables = subcompose(ScaffoldLayoutContent.BottomBar, bottomBar).map { it.measure(looseConstraints) }
        val bottomBarHeight = bottomBarPlaceables.maxOfOrNull { it.height } ?: 0
        val snackbarPlaceables = subcompose(ScaffoldLayoutContent.Snackbar) { snackbarHost(scaffoldState.snackbarHostState) }
            .map { it.measure(looseConstraints) }
        val snackbarHeight = snackbarPlaceables.maxOfOrNull { it.height } ?: 0
        val padding = PaddingValues(top = topBarHeight.toDp(), bottom = bottomBarHeight.toDp())
        val contentPlaceables = subcompose(ScaffoldLayoutContent.MainContent) { content(padding) }
            .map { it.measure(Constraints(maxWidth = width, maxHeight = height)) }
        layout(width, height) {
            // Placement order is drawing order: the content goes first, then the bars and snackbar
            // are drawn over it.
            contentPlaceables.forEach { it.place(0, 0) }
            topBarPlaceables.forEach { it.place(0, 0) }
            // The snackbar is centred with its bottom edge at the bottom bar's top. For example,
            // with width 1080, a snackbar 900 wide and 100 tall, height 2000 and a bottom bar of
            // 150, it lands at x 90, y 1750.
            snackbarPlaceables.forEach { it.place((width - it.width) / 2, height - bottomBarHeight - snackbarHeight) }
            bottomBarPlaceables.forEach { it.place(0, height - bottomBarHeight) }
        }
    }
}
