/*
 * Drives a NavHostController for the shared navigation interface and logs a GotoScreen metric for
 * each back-stack entry. Until navigationController is assigned, every navigation call does
 * nothing. The reporting coroutine reads the controller's flow when it starts, so the controller
 * should be set first.
 */
package com.yandex.auth.authenticator.library.navigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavHostController
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.ui.utils.collectOnLifecycleStarted
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@KeyScoped
class Navigator(
    private val metricaReporter: IMetricaReporter,
) : com.yandex.auth.authenticator.navigation.Navigator {

    companion object {
        // Ключ Bundle, в котором лежит диплинк;
        // используется только ссылка, intent пропускаем.
        private const val DEEP_LINK_INTENT_KEY = "android-support-nav:controller:deepLinkIntent"

        val root: Screen = Screen.Landing
    }

    public var navigationController: NavHostController? = null

    private var reportingJob: Job? = null

    /**
     * Reads the deep-link Intent that the navigation library stores in the entry arguments. The
     * typed getParcelable is used from API 33 on. Any exception or non-Intent value yields null.
     */
    private fun getDeepLinkIntent(bundle: Bundle): Intent? {
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(DEEP_LINK_INTENT_KEY, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(DEEP_LINK_INTENT_KEY) as? Intent
            }
        }.getOrNull()
    }

    /**
     * Flattens the deep link into deepLink, scheme and path keys, plus one param.<name> key per
     * query parameter, with missing values as empty strings; for example, ?a=1 adds param.a=1.
     * With no deep link the map is empty.
     */
    private fun Bundle.toMap(): Map<String, String> {
        val deepLink = getDeepLinkIntent(this)
            ?.data
            ?: return emptyMap()

        val params = deepLink.queryParameterNames.associate {
            "param.$it" to (deepLink.getQueryParameter(it) ?: "")
        }

        return mapOf(
            "deepLink" to deepLink.toString(),
            "scheme" to (deepLink.scheme ?: ""),
            "path" to (deepLink.path ?: ""),
        ) + params
    }

    override fun goBack() {
        navigationController?.popBackStack()
    }

    override fun navigateTo(
        screen: Screen,
        resettingToRoot: Boolean,
        replaceSelf: Boolean,
    ) {
        val controller = navigationController ?: return

        if (resettingToRoot) {
            // popUpTo without inclusive keeps root and removes every screen above it before the
            // new screen is pushed.
            controller.navigate(screen.route) {
                popUpTo(root.route)
            }
        } else if (replaceSelf) {
            val current = controller.currentDestination?.route
            // Pops the current destination inclusively so the new screen takes its place; with no
            // current route it is a plain push.
            controller.navigate(screen.route) { if (current != null) popUpTo(current) { inclusive = true } }
        } else {
            controller.navigate(screen.route)
        }
    }

    override fun popToRoot() {
        navigationController?.popBackStack(root.route, false)
    }

    override fun popToScreen(screen: Screen): Boolean {
        return navigationController?.popBackStack(screen.route, false) ?: false
    }

    fun subscribeReportingWithLifecycle(lifecycle: Lifecycle) {
        // Cancels the previous collector so that repeated calls don't report each entry twice.
        reportingJob?.cancel()
        reportingJob = lifecycle.coroutineScope.launch {
            navigationController?.currentBackStackEntryFlow?.collectOnLifecycleStarted(lifecycle) {
                val route = it.destination.route ?: "<unknown>"
                val params = it.arguments?.toMap()

                metricaReporter.log(MetricaEvents.GotoScreen(route, params))
            }
        }
    }
}
