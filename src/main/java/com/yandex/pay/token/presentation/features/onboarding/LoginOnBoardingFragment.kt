/*
 * Shows the login onboarding screen. When its view is created, it reports a shown event to
 * metrics, starts auth from the login button and passes the back button to the view model. The
 * view model is built by a lazily created scoped component. That component is wired by hand from
 * the activity component found up the fragment hierarchy. The view model is then created through a
 * saved-state factory that gets the fragment arguments and the current back stack entry's saved
 * state handle.
 */
package com.yandex.pay.token.presentation.features.onboarding

import com.yandex.pay.feature.auth.api.metricaEvents.`EventUnauthorizedOnboarding$Shown`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$ActivityComponentImpl`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$LoginOnBoardingComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl$GetContextProvider`

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.token.databinding.YpayFragmentLoginOnboardingBinding
import com.yandex.yazeka.R
import dagger.internal.InstanceFactory

internal class LoginOnBoardingFragment :
    BaseFragment<`LoginOnBoardingUiState$Initial`, Unit>(
        R.layout.ypay_fragment_login_onboarding
    ) {

    private val binding by viewBinding(YpayFragmentLoginOnboardingBinding::bind)

    /**
     * viewModels runs this producer only on first access to viewModel. The host lookup and
     * findNavController therefore run then, not when the fragment is constructed.
     */
    override val viewModel: LoginOnBoardingViewModel by viewModels(factoryProducer = {
        val factory = (ScopedComponentDelegate(this) {
            // The component host is the nearest parent fragment implementing it, else the activity.
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            // If no parent fragment or activity implements the host interface, the lookup throws
            // with this class's name. A null activity also ends in the throw.
            val host = (parent ?: activity) as? IActivityComponentHost
                ?: throw IllegalStateException(
                    String.format(
                        "No IActivityComponentHost was found for %s",
                        LoginOnBoardingFragment::class.java.canonicalName
                    )
                )
            // This cast accepts only the generated activity component type; any other host
            // component throws a ClassCastException here.
            val component = host.component as `DaggerSdkComponent$ActivityComponentImpl`
            val sdkComponentImpl = component.sdkComponentImpl
            val sessionComponentImpl = component.sessionComponentImpl
            val activityComponentImpl = component.activityComponentImpl
            // A new onboarding component is created. Its factory provider is set to a fixed
            // instance that wraps the view model factory, built from providers of the sdk, session
            // and activity components.
            val loginOnBoardingComponent = `DaggerSdkComponent$LoginOnBoardingComponentImpl`()
            loginOnBoardingComponent.factoryProvider = InstanceFactory.create(
                LoginOnBoardingViewModel_Factory_Impl(
                    WizardSettingsViewModel_Factory(
                        sdkComponentImpl.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`,
                        activityComponentImpl.provideFullscreenRouterProvider,
                        activityComponentImpl.provideAuthFeatureProvider,
                        sessionComponentImpl.metricaProvider,
                        activityComponentImpl.authSuccessLoginProcessorImplProvider
                    )
                )
            ) as InstanceFactory<*>
            // The component returned here becomes the delegate's value, which is cast back and
            // asked for the view model factory.
            loginOnBoardingComponent
        }.value as `DaggerSdkComponent$LoginOnBoardingComponentImpl`)
            .factoryProvider.get() as LoginOnBoardingViewModel_Factory_Impl
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) {
            // Passes on whatever the saved-state factory supplies, so the view model can reach the
            // arguments and saved state handle given above.
            factory.create(it)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the shown event is sent again each time the view is
        // recreated.
        viewModel.metrica.send(`EventUnauthorizedOnboarding$Shown`.INSTANCE)
        binding.ypayLoginButton.setOnClickListener {
            // Login is handed to the auth feature exposed by the view model.
            viewModel.authFeature.startAuth()
        }

        binding.ypayBackButton.setOnClickListener {
            // Back presses from this button go through the view model rather than straight to the
            // router.
            viewModel.onBackPressed()
        }

    }
}
