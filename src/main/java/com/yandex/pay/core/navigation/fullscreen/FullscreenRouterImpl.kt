/*
 * Turns router calls into lists of fullscreen commands and applies them, on the main dispatcher,
 * to the attached navigator's nav controller. Flow targets are looked up by class in the
 * destination map, and a class with no entry produces no command. While no navigator is attached,
 * command lists wait in pendingCommands and are replayed in arrival order once setNavigator is
 * called. After removeNavigator, new commands wait again. Each applied command is recorded as the
 * navigator's last executed command, which lets a repeated local navigation be dropped.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FullscreenRouterImpl(
    private val coroutineScopes: DefaultCoroutineScopes,
    val destination: Map<Class<*>, FeaturesGraph>,
) : Router, NavigatorHolder {
    /**
     * Each entry is the command list from one call, kept whole so that replay preserves both list
     * order and command order.
     */
    private val pendingCommands = ArrayList<List<FullscreenCommand>>()
    private var navigator: FullscreenNavigatorImpl? = null

    override fun navToScreenRoute(route: ScreenRoute) {
        executeCommands(listOf(FullscreenCommand.NavToGraph(route.route, navOptions = route.navOptions, args = route.args)))
    }

    override fun goBack() {
        executeCommands(listOf(FullscreenCommand.Back))
    }

    override fun backToScreen(toId: Int) {
        executeCommands(listOf(FullscreenCommand.BackToScreen(toId)))
    }

    override fun newRootChainFlow(route: Class<*>, args: Map<String, Any?>?, navOptions: NavOptions?) {
        destination[route]?.let { graph ->
            executeCommands(listOf(FullscreenCommand.NewRootChain(graph.startRoute, args, navOptions)))
        }
    }

    fun restartFlow(startDestination: Class<*>, navOptions: NavOptions) {
        destination[startDestination]?.let { graph ->
            executeCommands(listOf(FullscreenCommand.RestartFlow(graph.startRoute, navOptions)))
        }
    }

    override fun navToFlow(destination: Class<*>, key: String?, navOptions: NavOptions?, args: Map<String, Any?>) {
        this.destination[destination]?.let { graph ->
            executeCommands(listOf(FullscreenCommand.NavToGraph(graph.startRoute, key, navOptions, args)))
        }
    }

    override fun navToLocal(toId: Int, args: Bundle?, navOptions: NavOptions?) {
        executeCommands(listOf(FullscreenCommand.NavLocal(toId, args, navOptions)))
    }

    override fun setNavigator(navigator: Navigator) {
        // The cast throws if any other Navigator implementation is passed, because applyCommands
        // uses this type's settings and result helpers.
        this.navigator = navigator as FullscreenNavigatorImpl

        // With the navigator now set, applyCommands runs the queued lists instead of re-queuing
        // them. The list is cleared after the loop, so it is not modified while being iterated.
        pendingCommands.forEach { commands ->
            applyCommands(commands)
        }
        pendingCommands.clear()
    }

    // Runs the commands on the attached navigator, or keeps them until one is attached.
    private fun applyCommands(commands: List<FullscreenCommand>) {
        this.navigator?.let { nav ->
            commands.forEach {
                when(it) {
                    is FullscreenCommand.Back -> {
                        // popBackStack returns false when nothing can be popped. Backing out of
                        // the first screen therefore finishes with the navigator's cancel result.
                        if (!nav.settings.navController.popBackStack()) {
                            nav.finishWithResult(nav.cancelResult, null)
                        }
                    }
                    is FullscreenCommand.BackToScreen -> {
                        // Because inclusive is false, the screen with this id stays on top. If
                        // that id is not in the back stack, nothing is popped.
                        nav.settings.navController.popBackStack(it.id, false)
                    }
                    is FullscreenCommand.Finish -> {
                        nav.finishWithResult(it.result, it.personalizationToken?.value)
                    }
                    is FullscreenCommand.NavToGraph -> {
                        nav.navigateToFlow(it)
                    }
                    is FullscreenCommand.NavLocal -> {
                        // A NavLocal is skipped when it equals, by data class equality of id,
                        // bundle and options, the command applied just before it. The same local
                        // step sent twice in a row therefore pushes only one screen.
                        if (it == nav.lastExecutedCommand) {
                            return@forEach
                        }
                        val navOpts = it.navOptions ?: FullscreenNavigatorImpl.createBaseNavOptions(null)
                        nav.settings.navController.navigate(it.id, it.bundle, navOpts)
                        // Copies every bundle entry into the saved state of the entry just pushed,
                        // so that screen can also read its arguments from SavedStateHandle.
                        nav.settings.navController.currentBackStackEntry?.savedStateHandle?.let { save ->
                            it.bundle?.let { bundle ->
                                bundle.keySet().forEach { key ->
                                    save[key] = bundle.get(key)
                                }
                            }
                        }
                    }
                    is FullscreenCommand.NewRootChain -> {
                        val deepLink = run {
                            it.rootLink + (it.args?.values?.joinToString("") ?: "")
                        }
                        nav.settings.navController.run {
                            // Walk up to the outermost graph
                            var rootGraph: NavDestination = this.graph
                            // Follows parent links until one is null, which leaves rootGraph at
                            // the outermost graph. If the graph is already top level, the loop
                            // exits at once.
                            while (true) {
                                rootGraph = rootGraph.parent ?: break
                            }
                            // Options passed with the command take precedence. Otherwise, base
                            // options are built from the outermost graph's id.
                            val opts = it.navOptions ?: FullscreenNavigatorImpl.createBaseNavOptions(
                                rootGraph.id,
                            )
                            this.navigate(
                                NavDeepLinkRequest(Uri.parse(deepLink), null, null),
                                opts
                            )
                        }
                        // After navigating, the args are also written, with their keys unchanged,
                        // into the saved state of the new current entry.
                        nav.settings.navController.currentBackStackEntry?.savedStateHandle?.let { save ->
                            it.args?.forEach { (key, value) -> save[key] = value }
                        }
                    }
                    is FullscreenCommand.RestartFlow -> {
                        val currentGraphId = nav.settings.navController.currentBackStackEntry?.destination?.parent?.id
                        val opts = it.navOptions
                        // A RestartFlow is applied as a NavToGraph with the given options and no
                        // key or args.
                        nav.navigateToFlow(
                            FullscreenCommand.NavToGraph(
                                rootLink = it.rootLink,
                                navOptions = opts,
                            )
                        )
                    }

                }
                // This is set after every applied command, including Back and Finish. The NavLocal
                // check therefore matches only a duplicate that comes directly before it.
                nav.lastExecutedCommand = it
            }
        } ?: run {
            pendingCommands.add(commands)
        }
    }

    fun executeCommands(commands: List<FullscreenCommand>) {
        // Each call creates a new scope with its own SupervisorJob on the mainImmediate
        // dispatcher. Command lists are therefore applied on that dispatcher rather than on the
        // caller's thread.
        CoroutineScope(coroutineScopes.dispatchers.mainImmediate + SupervisorJob()).launch {
            applyCommands(commands)
        }
    }

    fun finish(result: Parcelable) {
        executeCommands(listOf(FullscreenCommand.Finish(result, null)))
    }

    /**
     * Commands issued after this wait in pendingCommands until the next setNavigator call.
     */
    override fun removeNavigator() {
        navigator = null
    }
}
