/*
 * Shows the onboarding screen for users who are not signed in: the login button starts
 * authentication, and the back button passes the press to the view model. The view model is built
 * lazily. A factory producer finds the activity-level component host, builds a login onboarding
 * component around a view model factory fed from that component's providers, and wraps it in a
 * saved-state factory. That factory takes the fragment's arguments and the current back stack
 * entry's saved state, so the fragment must be attached and hosted by a navigation controller when
 * the view model is first read.
 */
package com.yandex.pay.presentation.features.onboarding

import com.yandex.pay.feature.auth.api.metricaEvents.`EventUnauthorizedOnboarding$Shown`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$LoginOnBoardingComponentImpl`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$YPayActivityComponentImplImpl`

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.yandex.pay.bolt.databinding.YpayFragmentLoginOnboardingBinding
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.yazeka.R
import dagger.internal.InstanceFactory
import ru.rustore.sdk.appupdate.e0

// The view model's Java base class is raw, so the fragment takes its state and effects as Any?.
internal class LoginOnBoardingFragment : BaseFragment<Any?, Any?>(R.layout.ypay_fragment_login_onboarding) {

    private val binding by viewBinding(YpayFragmentLoginOnboardingBinding::bind)

    /**
     * The lazy runs the factory producer only on first access. The model is kept in this
     * fragment's own ViewModelStore, so it is reused for as long as that store lives.
     */
    override val viewModel: LoginOnBoardingViewModel by run {
        val factoryProducer = {
            val componentProducer = {
                // Look for the component host among the parent fragments, then in the activity.
                var host: Fragment? = this
                do {
                    // The walk moves to the parent before testing, so the fragment itself is never
                    // checked. It stops at the first parent that is a host, or at null, in which
                    // case the activity is tried and a missing host throws an error.
                    host = host?.parentFragment
                } while (host != null && host !is IActivityComponentHost)
                val componentHost = (host ?: activity) as? IActivityComponentHost
                    ?: error(
                        "No IActivityComponentHost was found for %s"
                            .format(LoginOnBoardingFragment::class.java.canonicalName)
                    )

                val activityComponent =
                    (componentHost.component as YPayActivityComponentImpl) as `DaggerSdkComponent$YPayActivityComponentImplImpl`
                val sdkComponentImpl = activityComponent.sdkComponentImpl
                val sessionComponentImpl = activityComponent.sessionComponentImpl
                val yPayActivityComponentImplImpl = activityComponent.yPayActivityComponentImplImpl
                val loginOnBoardingComponent = `DaggerSdkComponent$LoginOnBoardingComponentImpl`()
                val viewModelFactory = e0(
                    sdkComponentImpl.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`,
                    yPayActivityComponentImplImpl.provideFullscreenRouterProvider,
                    yPayActivityComponentImplImpl.provideAuthFeatureProvider,
                    yPayActivityComponentImplImpl.authSuccessLoginProcessorImplProvider,
                    yPayActivityComponentImplImpl.orderByUrlDetailsRepositoryProvider,
                    sessionComponentImpl.metricaProvider,
                    yPayActivityComponentImplImpl.finishPaymentHandlerProvider,
                )
                loginOnBoardingComponent.factoryProvider =
                    InstanceFactory.create(LoginOnBoardingViewModel_Factory_Impl(viewModelFactory)) as InstanceFactory<*>
                loginOnBoardingComponent
            }

            val component =
                ScopedComponentDelegate(this, componentProducer).value as `DaggerSdkComponent$LoginOnBoardingComponentImpl`
            val factory = component.factoryProvider.get() as LoginOnBoardingViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create(it) }
        }
        // The fragment is its own store owner, so the model is scoped to this screen rather than
        // to the activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is resolved once, without synchronization, the first time the store or extras
        // are asked for.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Creation extras come from the owner's defaults when it offers them, and otherwise are
        // empty.
        ViewModelLazy(
            LoginOnBoardingViewModel::class,
            { owner.viewModelStore },
            factoryProducer,
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shown event goes out every time the view is created, including when a recreated view
        // returns from the back stack.
        viewModel.metrica.send(`EventUnauthorizedOnboarding$Shown`.INSTANCE)

        // Authentication is started through the view model's auth feature, not by the fragment
        // itself.
        binding.ypayLoginButton.setOnClickListener { viewModel.authFeature.startAuth() }
        binding.ypayBackButton.setOnClickListener { viewModel.onBackPressed() }
    }
}
