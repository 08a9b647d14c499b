/*
 * Shows the loading screen of the return-variant card-binding flow on top of BaseLoadingFragment.
 * Its view model is resolved the same way as the 3-D Secure screen's view model: from a component
 * keyed to the card_binding_return back stack entry, through factoryProvider5.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading

import com.yandex.pay.di.sdk.`DaggerSdkComponent$ReturnVariantComponentImpl`

import androidx.fragment.app.viewModels
import com.yandex.pay.token.di.sdk.ActivityComponent
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.yazeka.R

/**
 * Only supplies the view model; the loading UI itself comes from BaseLoadingFragment.
 */
class ReturnVariantLoadingFragment : BaseLoadingFragment() {

    /**
     * Built lazily on first access. This fails if card_binding_return is missing from the back
     * stack, or if neither a parent fragment nor the activity is an IActivityComponentHost. The
     * SavedStateHandle comes from the current back stack entry and may be null.
     */
    override val viewModel: ReturnVariantLoadingViewModel by viewModels(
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
                            .format(ReturnVariantLoadingFragment::class.java.canonicalName)
                    )
                (componentHost.component as ActivityComponent)
                    .paymentCardBindingReturnVariantComponent()
                    .create()
            }.value as `DaggerSdkComponent$ReturnVariantComponentImpl`
            val factory = component.factoryProvider5.get() as ReturnVariantLoadingViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { factory.create() }
        }
    )
}
