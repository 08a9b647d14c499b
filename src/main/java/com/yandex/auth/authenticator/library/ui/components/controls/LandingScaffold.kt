/*
 * Builds the landing screen's scaffold: a radial gradient background, a plain-colored strip behind
 * the navigation bar, a logo toolbar and snackbars driven by observed state. LandingScaffold sizes
 * the gradient from the display metrics and picks its colors through backgroundGradientColors
 * before handing everything to KeyScaffold. Each new non-null snackbarData value calls
 * onSnackBarShown and then shows the data through the scaffold state's snackbar host.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import kotlin.math.sqrt

@Composable
public fun LandingScaffold(
    modifier: Modifier = Modifier,
    snackbarData: State<SnackbarData?>,
    onSettingsClick: () -> Unit = {},
    onSnackBarShown: () -> Unit = {},
    onSnackBarClick: (SnackbarData) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Sizes come from display metrics in pixels, not from the measured layout.
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
    val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels

    val backgroundGradientColors = backgroundGradientColors(ExtendedTheme.colors.isDark)
    
    val view = LocalView.current
    val background = ExtendedTheme.colors.genericBackground

    val scaffoldState = rememberKeyScaffoldState(onSnackBarClick)

    // Keyed on the value, so a changed value cancels any snackbar still suspended in showSnackbar,
    // and an equal value does not show it again.
    LaunchedEffect(snackbarData.value) {
        snackbarData.value?.let { data ->
            onSnackBarShown()
            scaffoldState.snackbarHostState.showSnackbar(data)
        }
    }

    KeyScaffold(
        modifier = modifier
            .background(
                Brush.radialGradient(
                    *backgroundGradientColors,
                    center = Offset(0f, screenHeight.toFloat()),
                    radius = sqrt((screenHeight * screenHeight + screenWidth * screenWidth).toDouble()).toFloat()
                )
            )
            .drawBehind {
                // Paint the navigation bar area with the plain background color
                val inset = ViewCompat
                    .getRootWindowInsets(view)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                    ?.bottom
                    ?: 0

                drawRect(
                    color = background,
                    topLeft = Offset(0f, size.height - inset.toFloat()),
                    size = Size(size.width, inset.toFloat())
                )
            }
            .safeDrawingPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            LogoToolbar(
                tint = ExtendedTheme.colors.titleOnColoredBackground,
                onLeftButtonClick = onSettingsClick
            )
        },
        backgroundColor = Color.Transparent,
        content = content
    )
}

/**
 * Pairs color stops with colors for Brush.radialGradient; past the 0.98 stop the last color fills
 * the rest of the radius.
 */
private fun backgroundGradientColors(isDark: Boolean): Array<Pair<Float, Color>> {
    val stops = listOf(0f, 0.69f, 0.98f)
    val colors = if (isDark) {
        listOf(
            Color(0xFF351F66),
            Color(0xFF193D80),
            Color(0xFF005999)
        )
    } else {
        listOf(
            Color(0xFFA378FF),
            Color(0xFF4299FF),
            Color(0xFF11D4FF)
        )
    }
    return stops.zip(colors).toTypedArray()
}
