/*
 * Hosts the continuous-flow 3DS screen and builds its view model from a DI component kept on the
 * back stack entry of the card_binding_continuous_graph navigation graph. The component comes from
 * the nearest IActivityComponentHost. The base fragment's viewModel and webViewFacadeProvider both
 * resolve to that one view model instance.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import com.yandex.pay.di.sdk.`DaggerSdkComponent$ContinueVariantComponentImpl`

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.yazeka.R

internal class Confirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * viewModels is lazy. This factory producer runs on the first access to either delegated
     * property, and that needs the graph entry to be on the back stack.
     */
    private val viewModelDelegate = viewModels<CardContinuousVariant3DSViewModel>(
        factoryProducer = {
            val backStackEntry = findNavController().getBackStackEntry(R.id.card_binding_continuous_graph)
            val component = ScopedComponentDelegate(backStackEntry) {
                // Nearest IActivityComponentHost among the parent fragments, else the activity
                var parent = parentFragment
                // Stops at the first ancestor that is a host, or at null once the top of the
                // fragment chain is passed.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                // Only when no parent fragment is a host does the activity get checked.
                val host = parent ?: activity
                // An error is thrown both when activity is null and when it is not a host. After
                // this check, host is smart-cast, which lets the next call read its component.
                if (host !is IActivityComponentHost) {
                    // Throws IllegalStateException naming this fragment class.
                    error(
                        "No IActivityComponentHost was found for %s".format(
                            Confirm3DSFragment::class.java.canonicalName
                        )
                    )
                }
                (host.component as ActivityComponent).paymentCardBindingContinueVariantComponent().create()
            }.value as `DaggerSdkComponent$ContinueVariantComponentImpl`
            val factory = component.factoryProvider3.get() as CardContinuousVariant3DSViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { _ -> factory.create() }
        }
    )

    /**
     * Exposed to the base class only through the generic BaseViewModel type.
     */
    override val viewModel: BaseViewModel<State, Confirm3DsSideEffect> by viewModelDelegate

    /**
     * Points to the same delegate as viewModel. The view model implements WebViewFacadeProvider,
     * so both properties refer to one object.
     */
    override val webViewFacadeProvider: WebViewFacadeProvider by viewModelDelegate
}
