/*
 * Gives the splash flow's backend-error screen its view model, built lazily the first time
 * viewModel is read. The factory producer finds the activity component and builds a splash
 * component under it through ScopedComponentDelegate, keyed to the splash graph's back-stack
 * entry. It then takes the error view model factory from that component and wraps it in
 * ViewModelSavedStateFactory with the fragment arguments. findActivityComponent reads
 * parentFragment and activity, so the fragment must be attached when viewModel is first read.
 */
package com.yandex.pay.token.presentation.features.splashflow.servererror

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$ActivityComponentImpl`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SplashComponentFactory`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SplashComponentImpl`
import com.yandex.yazeka.R

internal class SplashServerErrorFragment : BaseBackendErrorFragment() {

    /**
     * getBackStackEntry throws if splash_graph is not on the back stack, so this screen must sit
     * inside that graph. The create lambda ignores the argument it receives, and when there is no
     * current back-stack entry the saved-state handle passed is null.
     */
    override val viewModel: BaseLoadingViewModel by viewModels<SplashServerErrorViewModel>(
        factoryProducer = {
            // The splash component lives as long as the whole splash navigation graph
            val backStackEntry = findNavController().getBackStackEntry(R.id.splash_graph)
            val factory = (ScopedComponentDelegate(backStackEntry) {
                // The splash component is built under the token activity component, as its
                // other screen components are.
                val activityComponent = findActivityComponent() as `DaggerSdkComponent$ActivityComponentImpl`
                // If another implementation is bound, the casts to the concrete component and
                // factory types throw ClassCastException.
                `DaggerSdkComponent$SplashComponentFactory`(
                    activityComponent.sdkComponentImpl,
                    activityComponent.sessionComponentImpl,
                    activityComponent.activityComponentImpl,
                    0
                ).create()
            }.value as `DaggerSdkComponent$SplashComponentImpl`).factoryProvider2.get() as SplashServerErrorViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController()
                    .currentBackStackEntry
                    ?.savedStateHandle
            ) { _ -> factory.create() }
        }
    )

    // Takes the component of the closest parent fragment hosting one, else of the activity
    private fun findActivityComponent(): ActivityComponent {
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (parent is IActivityComponentHost) {
                return parent.component as ActivityComponent
            }
            parent = parent.parentFragment
        }
        // A detached fragment has a null activity, so it also lands here and throws
        // IllegalStateException naming this class.
        val host = activity as? IActivityComponentHost
            ?: error(
                "No IActivityComponentHost was found for %s"
                    .format(SplashServerErrorFragment::class.java.canonicalName)
            )
        return host.component as ActivityComponent
    }
}
