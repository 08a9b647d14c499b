/*
 * Drives bottom sheet navigation through the NavHostController held in its settings.
 * navigateToFlow builds a deep link, falls back to empty options, attaches shared-element extras
 * from getExtras, and then copies the command's args into the resulting back stack entry.
 */
package com.yandex.pay.core.navigation.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.net.toUri
import androidx.core.os.BundleCompatApp
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import com.yandex.pay.core.navigation.Navigator
import com.yandex.yazeka.R

class BottomSheetNavigatorImpl(val settings: BottomSheetNavigatorSettings) : Navigator {

    /**
     * Returns null when the resolved fragment has no view or lacks the container; otherwise it
     * returns extras naming the container as the shared element, after fixing its layout height to
     * its current measured height.
     */
    fun getExtras(): FragmentNavigator.Extras? {
        val container =
            settings.navFragmentResolver.getFragment().view?.findViewById<View?>(
                R.id.ypay_bottomsheet_container
            )
        if (container != null) {
            return FragmentNavigator.Extras(
                mapOf(container to "paymentTransition")
            ).apply {
                with(container) {
                    // Pin the container height so the shared element transition keeps its size
                    with(layoutParams as ViewGroup.LayoutParams) {
                        height = container.height
                        container.layoutParams = this
                    }
                }
            }
        } else {
            return null
        }
    }

    fun navigateToFlow(graph: BottomSheetCommand.NavToGraph) {
        with(settings) {
            val targetLink = if (graph.arg.isNullOrEmpty()) {
                graph.rootLink
            } else {
                "${graph.rootLink}${graph.arg}"
            }
            val extras = getExtras()
            navController.navigate(
                deepLink = targetLink.toUri(),
                navOptions = (graph.navOptions ?: createBaseNavOptions(null)),
                navigatorExtras = extras
            )
            // This runs after navigate so that the current entry is the new destination; args go
            // into its saved state handle and, next, its arguments bundle.
            navController.currentBackStackEntry?.savedStateHandle?.let {
                val bundle = BundleCompatApp.toBundle(graph.args)
                bundle.keySet().forEach { key -> it.set(key, bundle.get(key)) }
            }

            navController.currentBackStackEntry?.arguments?.apply {
                putAll(BundleCompatApp.toBundle(graph.args))
            }
        }
    }

    companion object {
        /**
         * A null id, as navigateToFlow passes, yields empty options; any other id pops up to and
         * including that destination without saving state.
         */
        fun createBaseNavOptions(@IdRes bottomSheetContainerId: Int?) =
            navOptions {
                if (bottomSheetContainerId != null) {
                    popUpTo(
                        id = bottomSheetContainerId,
                        popUpToBuilder = {
                            inclusive = true
                            saveState = false
                        }
                    )
                }
            }
    }
}
