/*
 * Shows the 3-D Secure confirmation screen of the return-variant card-binding flow on top of
 * BaseConfirm3DSFragment. Its view model is built lazily from a return-variant DI component keyed
 * to the card_binding_return back stack entry. That component is created from whichever
 * ActivityComponent host is found first. The fragment then exposes the view model as the web view
 * facade provider that the base screen uses.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import com.yandex.pay.di.sdk.`DaggerSdkComponent$ReturnVariantComponentImpl`

import androidx.fragment.app.viewModels
import com.yandex.pay.token.di.sdk.ActivityComponent
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.confirm3ds.BaseConfirm3DSFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.yazeka.R

/**
 * Supplies only the view model and the web view facade provider; the base fragment handles the
 * rest of the screen.
 */
class ReturnVariantConfirm3DSFragment : BaseConfirm3DSFragment() {

    /**
     * The factoryProducer runs only when a view model has to be created. getBackStackEntry throws
     * if card_binding_return is not on the back stack, so this screen must sit inside that graph.
     * The SavedStateHandle comes from the current back stack entry and may be null.
     */
    override val viewModel: CardReturnVariant3DSViewModel by viewModels(
        factoryProducer = {
            val backStackEntry = findNavController()
                .getBackStackEntry(R.id.card_binding_return)
            val component = ScopedComponentDelegate(backStackEntry) {
                // The nearest parent fragment hosting the activity component wins, then the activity itself
                val componentHost = generateSequence(parentFragment) { it.parentFragment }
                    .filterIsInstance<IActivityComponentHost>()
                    .firstOrNull()
                    ?: activity as? IActivityComponentHost
                    ?: error(
                        "No IActivityComponentHost was found for %s"
                            .format(ReturnVariantConfirm3DSFragment::class.java.canonicalName)
                    )
                (componentHost.component as ActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }.value as `DaggerSdkComponent$ReturnVariantComponentImpl`
            val factory = component.factoryProvider3.get() as CardReturnVariant3DSViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        }
    )

    /**
     * Returns the view model, which forwards every WebViewFacadeProvider member to its injected
     * provider.
     */
    override val webViewFacadeProvider: WebViewFacadeProvider
        get() = viewModel
}
