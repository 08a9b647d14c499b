/*
 * Routes navigation requests inside a bottom sheet dialog. Each Router call becomes a list of
 * BottomSheetCommand values, which runs against the attached BottomSheetNavigatorImpl. Every call
 * is launched on the main-immediate dispatcher. When no navigator is attached, the whole list is
 * stored in pendingCommands, and setNavigator replays the stored lists in arrival order. Flow
 * classes map to start routes through the destination map, and commands act through the
 * navigator's settings: its nav controller, the dialog fragment from navFragmentResolver, and its
 * result dispatcher.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.Navigator
import com.yandex.pay.core.navigation.NavigatorHolder
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class BottomSheetRouterImpl(
    val coroutineScopes: DefaultCoroutineScopes,
    val destination: Map<Class<*>, FeaturesGraph>,
) : NavigatorHolder, Router {

    var navigator: BottomSheetNavigatorImpl? = null

    /**
     * Each element is one whole command list as passed to executeCommands, so a batch such as
     * result-then-close stays together and keeps its order when replayed.
     */
    val pendingCommands = ArrayList<Any>()

    override fun backToScreen(toId: Int) {
        executeCommands(listOf(BottomSheetCommand.BackToScreen(toId)))
    }

    /**
     * The result command comes first, so resultDispatcher runs before dismiss within the same
     * batch.
     */
    fun closeBottomSheetWithResult(result: BottomSheetResult) {
        executeCommands(listOf(
            BottomSheetCommand.DispatchResult(result),
            BottomSheetCommand.CloseBottomSheet,
        ))
    }

    fun executeCommands(commands: List<BottomSheetCommand>) {
        // Each call builds a fresh scope with its own SupervisorJob. mainImmediate runs the block
        // at once when already on the main thread, so the navigator check and the queueing happen
        // on main.
        CoroutineScope(coroutineScopes.dispatchers.mainImmediate + SupervisorJob()).launch {
            // Commands are queued until a navigator is attached.
            navigator?.executeCommand(commands) ?: pendingCommands.add(commands)
        }
    }

    override fun goBack() {
        executeCommands(listOf(BottomSheetCommand.Back))
    }

    override fun navToFlow(
        destination: Class<*>,
        key: String?,
        navOptions: NavOptions?,
        args: Map<String, Any?>
    ) {
        // A class with no entry in the map sends no command at all.
        this.destination[destination]?.let { flow ->
            executeCommands(listOf(BottomSheetCommand.NavToGraph(
                flow.startRoute,
                key,
                navOptions,
            )))
        }
    }

    override fun navToLocal(toId: Int, args: Bundle?, navOptions: NavOptions?) {
        executeCommands(listOf(BottomSheetCommand.NavLocal(toId, args, navOptions)))
    }

    override fun navToScreenRoute(screenRoute: ScreenRoute) {
        executeCommands(
            listOf(
                BottomSheetCommand.NavToGraph(
                    screenRoute.route,
                    navOptions = screenRoute.navOptions,
                    args = screenRoute.args,
                )
            )
        )
    }

    override fun newRootChainFlow(
        route: Class<*>,
        args: Map<String, Any?>?,
        navOptions: NavOptions?
    ) {
        // As in navToFlow, a route class missing from the map is silently ignored; a null args map
        // becomes empty.
        destination[route]?.let { flow ->
            executeCommands(listOf(
                BottomSheetCommand.NewRootChain(
                    flow.startRoute,
                    args.orEmpty(),
                    navOptions,
                )
            ))
        }
    }

    override fun removeNavigator() {
        this.navigator = null
    }

    override fun setNavigator(navigator: Navigator) {
        // Any other Navigator type fails this cast with ClassCastException.
        this.navigator = navigator as BottomSheetNavigatorImpl

        pendingCommands.forEach { command ->
            this.navigator?.executeCommand(command as List<BottomSheetCommand>)
                ?: pendingCommands.add(command)
        }
        // The queue is emptied after replay so the same batches are not run again by a later
        // attach.
        pendingCommands.clear()
    }

    private fun BottomSheetNavigatorImpl.executeCommand(commands: List<BottomSheetCommand>) {
        // Resolved once per batch, so Back and CloseBottomSheet in one list act on the same
        // fragment.
        val thisDialogFragment = settings.navFragmentResolver()
        commands.forEach { command ->
            val yandexPayNavController = settings.navController
            when (command) {
                is BottomSheetCommand.Back -> {
                    val popped = yandexPayNavController.popBackStack()
                    // popBackStack returns false when nothing is left to pop, so going back from
                    // the first screen closes the dialog instead.
                    if (!popped) {
                        thisDialogFragment.dismiss()
                    }
                }
                is BottomSheetCommand.CloseBottomSheet -> {
                    thisDialogFragment.dismiss()
                }
                is BottomSheetCommand.BackToScreen -> {
                    // Resets the sheet container to WRAP_CONTENT so its height follows the screen
                    // being returned to; a missing view or container skips this step.
                    thisDialogFragment.view?.findViewById<View>(R.id.ypay_bottomsheet_container)?.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        it.layoutParams = layoutParams
                    }
                    // With inclusive set to false, the destination with this id stays on top of
                    // the stack.
                    yandexPayNavController.popBackStack(command.id, false)
                }
                is BottomSheetCommand.NavToGraph -> {
                    navigateToFlow(command)
                }
                is BottomSheetCommand.NavLocal -> {
                    yandexPayNavController.run {
                        navigate(
                            command.id,
                            command.bundle,
                            command.navOptions,
                            getExtras()
                        )
                    }
                }
                is BottomSheetCommand.NewRootChain -> {
                    // Arg values are appended with no separator, in map order: rootLink "root"
                    // with values 7 and "x" gives "root7x", and a null value appends "null".
                    var route = command.rootLink
                    if (command.args.isNotEmpty()) {
                        command.args.forEach { (_, value) ->
                            route += value
                        }
                    }
                    // Walk up to the topmost graph.
                    var rootDest: NavDestination? = yandexPayNavController.graph
                    // Climbs parent links until a destination with no parent is reached; that id
                    // scopes the default nav options.
                    while (rootDest?.parent != null) {
                        rootDest = rootDest.parent
                    }
                    rootDest?.id?.let { rootDestId ->
                        val options = command.navOptions
                            ?: BottomSheetNavigatorImpl.createBaseNavOptions(rootDestId)
                        yandexPayNavController.navigate(
                            Uri.parse(route),
                            options,
                            getExtras()
                        )
                    }
                }
                is BottomSheetCommand.RestartFlow -> {
                    var navOptions: NavOptions? = null
                    // The parent of the current destination is the graph that holds it. With no
                    // current entry, navOptions stays null and the flow is opened without options.
                    yandexPayNavController.currentBackStackEntry?.destination?.parent?.let { flowRoot ->
                        navOptions = BottomSheetNavigatorImpl.createBaseNavOptions(flowRoot.id)
                    }
                    navigateToFlow(BottomSheetCommand.NavToGraph(command.rootLink, navOptions = navOptions))
                }
                is BottomSheetCommand.DispatchResult -> {
                    settings.resultDispatcher(command.bottomSheetResult)
                }
            }
        }
    }
}
