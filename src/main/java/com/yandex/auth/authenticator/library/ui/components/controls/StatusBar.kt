/*
 * Applies a status bar color and icon style around composable content, then draws that content. A
 * LaunchedEffect keyed on color and darkIcons reruns the setup only when one of them changes. On
 * API 35 and newer it drives the window directly. There, a fully transparent color installs an
 * inset listener that pads the view, while any other color clears that listener and paints the
 * view. Older versions hand both values to the accompanist SystemUiController.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity

@Composable
public fun StatusBar(
    color: Color = ExtendedTheme.colors.genericBackground,
    darkIcons: Boolean = !ExtendedTheme.colors.isDark,
    content: @Composable () -> Unit,
) {
    val window = LocalActivity.current.window
    val view = LocalView.current

    val systemUiController: SystemUiController =
        rememberSystemUiController()

    LaunchedEffect(color, darkIcons) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Edge-to-edge is enforced here, so a transparent color lets the view
            // draw behind the status bar and pad itself by the inset instead.
            WindowCompat.setDecorFitsSystemWindows(window, color.alpha != 0f)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)


            val controller =
                WindowInsetsControllerCompat(window, view)
            // Light appearance means dark icons, so darkIcons maps straight onto it, for the
            // navigation bar as well.
            controller.isAppearanceLightStatusBars = darkIcons
            controller.isAppearanceLightNavigationBars = darkIcons

            // Only alpha exactly 0 takes the listener path; a color at alpha 0.01 is treated as
            // opaque.
            if (color.alpha == 0f) {
                ViewCompat.setOnApplyWindowInsetsListener(
                    view,
                ) { v: View, windowInsets: WindowInsetsCompat ->
                    applyWindowInsets(color, window, v, windowInsets)
                }
            } else {
                // Removing the listener and zeroing the padding undo what an earlier transparent
                // color left on the view.
                ViewCompat.setOnApplyWindowInsetsListener(
                    view, null
                )
                view.setBackgroundColor(color.toArgb())
                view.setPadding(0, 0, 0, 0)
            }
        } else {
            systemUiController.setStatusBarColor(color = color, darkIcons = darkIcons)
        }
    }

    content()
}

/**
 * Paints the view and navigation bar with color, pads only the top by the status bar inset, and
 * returns the insets without consuming them.
 */
private fun applyWindowInsets(
    color: Color,
    window: Window,
    v: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())

    v.setBackgroundColor(color.toArgb())
    v.setPadding(0, insets.top, 0, 0)

    window.setNavigationBarColor(color.toArgb())

    return windowInsets
}
