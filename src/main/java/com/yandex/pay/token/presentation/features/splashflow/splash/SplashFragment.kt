/*
 * Gives the splash screen its BaseSplashViewModel over PreloadingResult, built lazily the first
 * time viewModel is read. The factory producer finds the activity component and builds a splash
 * component under it through ScopedComponentDelegate, keyed to this fragment. It then takes the
 * splash view model factory from that component and wraps it in ViewModelSavedStateFactory with
 * the fragment arguments and the current saved-state handle. findActivityComponent reads
 * parentFragment and activity, so the fragment must be attached at that point.
 */
package com.yandex.pay.token.presentation.features.splashflow.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment
import com.yandex.pay.base.presentation.features.splash.BaseSplashViewModel
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$ActivityComponentImpl`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SplashComponentFactory`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SplashComponentImpl`
import com.yandex.pay.token.presentation.features.splashflow.splash.model.PreloadingResult

internal class SplashFragment : BaseSplashFragment<PreloadingResult>() {

    /**
     * The create lambda ignores the argument it receives, so the view model is built from the
     * component's factory alone. When there is no current back-stack entry, the handle passed is
     * null.
     */
    override val viewModel: BaseSplashViewModel<PreloadingResult> by viewModels<SplashViewModel>(
        factoryProducer = {
            // The splash component is scoped to this fragment
            val factory = (ScopedComponentDelegate(this) {
                // The splash component is built under the token activity component, as its
                // other screen components are.
                val activityComponent = findActivityComponent() as `DaggerSdkComponent$ActivityComponentImpl`
                // A host component of another implementation makes these casts throw
                // ClassCastException.
                `DaggerSdkComponent$SplashComponentFactory`(
                    activityComponent.sdkComponentImpl,
                    activityComponent.sessionComponentImpl,
                    activityComponent.activityComponentImpl,
                    0
                ).create()
            }.value as `DaggerSdkComponent$SplashComponentImpl`).factoryProvider.get() as SplashViewModel_Factory_Impl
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
        // This is reached only when no parent fragment hosts a component. A null activity, or one
        // that does not implement IActivityComponentHost, throws IllegalStateException.
        val host = activity as? IActivityComponentHost
            ?: error(
                "No IActivityComponentHost was found for %s"
                    .format(SplashFragment::class.java.canonicalName)
            )
        return host.component as ActivityComponent
    }
}
