/*
 * Hosts the app's navigation graph and registers screens with shared transition rules.
 * MainNavigation wraps NavHost so destinations can reach the controller through
 * LocalNavigationController. The composable extension registers each screen under its mask and
 * records flagged masks in a file-wide set. Every transition lambda reads that set when an
 * animation runs, so one flagged screen changes how its neighbours animate too.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.yandex.auth.authenticator.library.ui.components.LocalNavigationController
import com.yandex.auth.authenticator.navigation.Screen

@Composable
fun MainNavigation(
    navigationController: NavHostController,
    root: Screen,
    content: NavGraphBuilder.() -> Unit
) {

    // Providing the controller outside NavHost makes it visible to every destination built by
    // content.
    CompositionLocalProvider(LocalNavigationController provides navigationController) {
        NavHost(
            navController = navigationController,
            startDestination = root.route,
            builder = content
        )
    }
}

// Route masks of screens that fade instead of sliding when entered or left.
private val crossfadingScreens = HashSet<String>()

fun NavGraphBuilder.composable(
    screen: Screen,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    keepNavBarAndTopBar: Boolean = false,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    // Masks are only added, never removed, so a flagged mask keeps crossfading for the rest of the
    // process.
    if (keepNavBarAndTopBar) {
        crossfadingScreens.add(screen.mask)
    }
    // The route is the mask, so destination.route in the lambdas matches the strings stored in the
    // set.
    composable(
        route = screen.mask,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = {
            if (crossfadingScreens.contains(targetState.destination.route)) {
                // Forward navigation checks the destination being reached, so going from A to a
                // flagged B fades A out and B in over 200 ms.
                fadeIn(animationSpec = tween(200))
            } else {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(200))
            }
        },
        exitTransition = {
            if (crossfadingScreens.contains(targetState.destination.route)) {
                fadeOut(animationSpec = tween(200))
            } else {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(200))
            }
        },
        popEnterTransition = {
            if (crossfadingScreens.contains(initialState.destination.route)) {
                // On back, initialState is the screen being popped, so leaving a flagged B fades B
                // out and A in; otherwise A slides back in from the left.
                fadeIn(animationSpec = tween(200))
            } else {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(200))
            }
        },
        popExitTransition = {
            if (crossfadingScreens.contains(initialState.destination.route)) {
                fadeOut(animationSpec = tween(200))
            } else {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(200))
            }
        },
        content = content
    )
}
