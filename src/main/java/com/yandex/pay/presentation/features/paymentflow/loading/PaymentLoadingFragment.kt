/*
 * Supplies the payment loading screen with its view model, built only when viewModel is first
 * read. The view model lives in this fragment's own ViewModelStore. Its factory comes from a
 * payment component scoped to the payment_graph back stack entry. That component is created from
 * the closest IActivityComponentHost among parent fragments, or from the activity if no parent
 * fragment is one. A saved-state wrapper then feeds a SavedStateHandle into that factory.
 */
package com.yandex.pay.presentation.features.paymentflow.loading

import com.yandex.pay.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.presentation.features.loading.BaseLoadingFragment
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.yazeka.R

internal class PaymentLoadingFragment : BaseLoadingFragment() {

    /**
     * Every lookup inside waits for the first read of viewModel, so findNavController and
     * parentFragment are only used once the fragment sits in its navigation host.
     */
    override val viewModel: BaseLoadingViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            PaymentLoadingViewModel::class,
            { owner.value.viewModelStore },
            {
                // The payment_graph entry must already be on the back stack; getBackStackEntry
                // throws otherwise.
                val backStackEntry = findNavController().getBackStackEntry(R.id.payment_graph)
                // The payment component is scoped to the payment graph and created from
                // the nearest IActivityComponentHost (a parent fragment or the activity).
                val factory = (ScopedComponentDelegate(backStackEntry) {
                    // This walks up parent fragments until one implements IActivityComponentHost.
                    // The cast to Fragment holds because each step begins from a parentFragment.
                    var host: Any? = parentFragment
                    while (host != null && host !is IActivityComponentHost) {
                        host = (host as Fragment).parentFragment
                    }
                    // If no ancestor fragment is a host, the activity is tried; if it is not a
                    // host either, error throws IllegalStateException.
                    if (host == null) {
                        host = activity
                    }
                    if (host !is IActivityComponentHost) {
                        error(
                            "No IActivityComponentHost was found for %s"
                                .format(PaymentLoadingFragment::class.java.canonicalName)
                        )
                    }
                    (host.component as YPayActivityComponentImpl).paymentComponentFactory().create()
                }.value as `DaggerSdkComponent$PaymentComponentImpl`)
                    .factoryProvider7.get() as PaymentLoadingViewModel_Factory_Impl
                // The lambda passes whatever SavedStateHandle ViewModelSavedStateFactory supplies
                // to factory.create. The handle from the current entry is null when there is no
                // current entry.
                ViewModelSavedStateFactory(
                    this,
                    arguments,
                    findNavController().currentBackStackEntry?.savedStateHandle,
                ) { savedStateHandle -> factory.create(savedStateHandle) }
            },
            { owner.value.defaultViewModelCreationExtras },
        )
    }
}
