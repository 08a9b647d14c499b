/*
 * Shows the backend error screen for the return variant of card binding without its close button.
 * Its view model comes from a DI component kept on the back stack entry of the card_binding_return
 * navigation graph. That component is built from the nearest IActivityComponentHost, first
 * checking the parent fragments and then the activity. The factory is created lazily, on the first
 * read of viewModel.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.di.sdk.`DaggerSdkComponent$ReturnVariantComponentImpl`

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.token.di.sdk.ActivityComponent
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.yazeka.R

internal class ReturnVariantFeedBackFragment : BaseBackendErrorFragment() {

    /**
     * The factory producer runs on the first read of viewModel. The card_binding_return entry must
     * be on the back stack at that point.
     */
    private val viewModelDelegate = viewModels<ReturnVariantFeedBackViewModel>(
        factoryProducer = {
            val backStackEntry = findNavController().getBackStackEntry(R.id.card_binding_return)
            val component = ScopedComponentDelegate(backStackEntry) {
                // Nearest IActivityComponentHost among the parent fragments, else the activity
                var parent = parentFragment
                // The walk ends at the first ancestor that is a host, or at null past the topmost
                // fragment.
                while (parent != null && parent !is IActivityComponentHost) {
                    parent = parent.parentFragment
                }
                // The activity is checked only if no parent fragment is a host.
                val host = parent ?: activity
                // Throws IllegalStateException when the activity is null or is not a host.
                // Otherwise host is smart-cast for the component call below.
                if (host !is IActivityComponentHost) {
                    error(
                        "No IActivityComponentHost was found for %s".format(
                            ReturnVariantFeedBackFragment::class.java.canonicalName
                        )
                    )
                }
                (host.component as ActivityComponent).paymentCardBindingReturnVariantComponent().create()
            }.value as `DaggerSdkComponent$ReturnVariantComponentImpl`
            val factory = component.factoryProvider4.get() as ReturnVariantFeedBackViewModel_Factory_Impl
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle,
            ) { _ -> factory.create() }
        }
    )

    /**
     * Narrowed to BaseLoadingViewModel, the type the base error fragment works with.
     */
    override val viewModel: BaseLoadingViewModel by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so this visibility is applied after anything the base
        // class sets on the button there.
        hideCloseButton()
    }

    private fun hideCloseButton() {
        // GONE removes the button from the layout, which differs from INVISIBLE hiding it while
        // keeping its space.
        binding.ypayClose.visibility = View.GONE
    }
}
