/*
 * Hosts the 3DS confirmation screen inside the payment navigation graph and builds two view models
 * from the payment DI component: its own screen view model and a view model shared by the whole
 * graph. Both factories first find the payment_graph back stack entry, then get the component
 * through a ScopedComponentDelegate tied to that entry, and then take a factory from it. The
 * component comes from the nearest IActivityComponentHost in the parent fragment chain, or else
 * from the activity. When the screen view model emits StopPayment, the side-effect handler tells
 * the graph view model to stop the payment, unless the flow is global.
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds

import com.yandex.pay.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.`Confirm3DsSideEffect$StopPayment`
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentGraphViewModel_Factory_Impl
import com.yandex.yazeka.R

internal class PaymentConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * The base class also uses this view model as its web view facade provider.
     */
    override val viewModel: PaymentConfirm3DSViewModel by viewModels(
        factoryProducer = { factoryForViewModel() },
    )

    // Scoped to the payment graph back stack entry
    private val graphViewModel: PaymentGraphViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.payment_graph) },
        factoryProducer = { factoryForGraph() },
    )

    override val webViewFacadeProvider: WebViewFacadeProvider
        get() = viewModel

    override fun sideEffect(sideEffect: Confirm3DsSideEffect) {
        if ((sideEffect as `Confirm3DsSideEffect$StopPayment`).isGlobalPayment) {
            requireActivity()
        } else {
            // For a regular flow, the stop goes to the graph-scoped view model, so every screen in
            // payment_graph shares that state.
            graphViewModel.stopPayment()
        }
    }

    /**
     * Needs payment_graph on the back stack, because getBackStackEntry throws otherwise. Wraps the
     * component's factoryProvider3 factory, with this fragment as the view model owner and the
     * current entry's SavedStateHandle as the source of saved state.
     */
    private fun factoryForViewModel(): ViewModelSavedStateFactory {
        val backStackEntry = findNavController().getBackStackEntry(R.id.payment_graph)
        val viewModelFactory =
            (ScopedComponentDelegate(backStackEntry) {
                findPaymentComponent()
            }
                .value as `DaggerSdkComponent$PaymentComponentImpl`)
                .factoryProvider3
                .get() as PaymentConfirm3DSViewModel_Factory_Impl

        return ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
            viewModelFactory::create,
        )
    }

    /**
     * The owner is the payment_graph entry rather than this fragment, so the graph view model
     * outlives this screen. The create lambda ignores its argument.
     */
    private fun factoryForGraph(): ViewModelSavedStateFactory {
        val backStackEntry = findNavController().getBackStackEntry(R.id.payment_graph)
        val viewModelFactory =
            (ScopedComponentDelegate(backStackEntry) {
                findPaymentComponent()
            }
                .value as `DaggerSdkComponent$PaymentComponentImpl`)
                .factoryProvider
                .get() as PaymentGraphViewModel_Factory_Impl

        return ViewModelSavedStateFactory(
            findNavController().getBackStackEntry(R.id.payment_graph),
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
            { _ -> viewModelFactory.create() },
        )
    }

    // Looks for a component host among the parent fragments first, then the activity
    private fun findPaymentComponent(): Any {
        // Walks up parentFragment links until there are none, so the nearest host fragment wins
        // over outer ones and over the activity.
        var parent: Fragment = this
        while (true) {
            val host = parent.parentFragment ?: break
            if (host is IActivityComponentHost) {
                // Each match asks the activity component's factory for a new payment component.
                return (host.component as YPayActivityComponentImpl).paymentComponentFactory().create()
            }
            parent = host
        }

        val host = activity
        if (host is IActivityComponentHost) {
            return (host.component as YPayActivityComponentImpl).paymentComponentFactory().create()
        }

        // Reached only when no parent fragment and no activity is a host, for example once the
        // fragment is detached.
        throw IllegalArgumentException(
            "No IActivityComponentHost was found for ${PaymentConfirm3DSFragment::class.java.canonicalName}"
        )
    }
}
