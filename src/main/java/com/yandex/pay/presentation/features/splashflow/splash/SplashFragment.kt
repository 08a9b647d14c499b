/*
 * Supplies the splash screen's view model by building a splash component from the activity-level
 * component and taking a view model factory from it. The component is built lazily through
 * ScopedComponentDelegate after walking up the fragment tree to an IActivityComponentHost. Its
 * factory is then wrapped in ViewModelSavedStateFactory, which creates the view model with or
 * without a saved state handle.
 */
package com.yandex.pay.presentation.features.splashflow.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.splash.BaseSplashFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.IViewModelFactory
import com.yandex.pay.core.di.viewmodel.`IViewModelFactory$IEmptyArgsViewModelFactory` as IEmptyArgsViewModelFactory
import com.yandex.pay.core.di.viewmodel.`IViewModelFactory$ISavedStateHandleViewModelFactory` as ISavedStateHandleViewModelFactory
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplashComponentFactory` as SplashComponentFactory
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplashComponentImpl` as SplashComponentImpl
import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl` as YPayActivityComponentImplImpl
import com.yandex.pay.presentation.features.splashflow.splash.model.PreloadingResult

internal class SplashFragment : BaseSplashFragment<PreloadingResult>() {

    /**
     * viewModels runs this block only on first access of viewModel, so the fragment must be
     * attached and inside a navigation host by then, or findNavController throws.
     */
    override val viewModel: SplashViewModel by viewModels {
        val component = ScopedComponentDelegate(this) {
            // Nearest parent fragment hosting the activity component, otherwise the activity
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            val host = parent ?: activity
            // When no parent fragment implements the host and the activity is null or does not
            // implement it either, error throws IllegalStateException naming this class.
            if (host !is IActivityComponentHost) {
                error(
                    "No IActivityComponentHost was found for %s"
                        .format(SplashFragment::class.java.canonicalName)
                )
            }
            // Any other component type here fails with ClassCastException.
            val activityComponent = host.component as YPayActivityComponentImplImpl
            SplashComponentFactory(
                activityComponent.sdkComponentImpl,
                activityComponent.sessionComponentImpl,
                activityComponent.yPayActivityComponentImplImpl,
                0
            ).create()
        }.value as SplashComponentImpl
        val viewModelFactory: IViewModelFactory =
            component.factoryProvider.get() as SplashViewModel_Factory_Impl
        // The handle comes from the current back stack entry and is null when there is none. The
        // when passes it only to factories that accept a SavedStateHandle.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { handle ->
            when (viewModelFactory) {
                is IEmptyArgsViewModelFactory -> viewModelFactory.create()
                is ISavedStateHandleViewModelFactory -> viewModelFactory.create(handle)
            }
        }
    }
}
