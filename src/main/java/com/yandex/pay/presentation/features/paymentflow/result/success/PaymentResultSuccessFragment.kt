/*
 * Shows the success screen of a payment. The fragment gets its view model from a payment component
 * scoped to the payment graph's back stack entry. The view model is then built through a
 * saved-state factory. Each rendered state sets the header, hides the close button, sets the
 * back-to-shop title and fills a list adapter with the result sections that are not null.
 * onViewCreated attaches the adapter that render later fills. Because the side-effect type is
 * Nothing, sideEffect can never be called with a value.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultBinding
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.di.sdk.`DaggerSdkComponent$PaymentComponentImpl` as PaymentComponentImpl
import com.yandex.yazeka.R
import yads.j80

internal class PaymentResultSuccessFragment :
    BaseFragment<PaymentResultSuccessState, Nothing>(R.layout.ypay_fragment_payment_result) {

    private val binding by viewBinding(YpayFragmentPaymentResultBinding::bind)

    // The payment component is scoped to the payment graph's back stack entry.
    override val viewModel: PaymentResultSuccessViewModel by viewModels {
        // getBackStackEntry throws if payment_graph is not on the back stack, so this fragment
        // works only while it is inside that graph.
        val backStackEntry = findNavController().getBackStackEntry(R.id.payment_graph)
        // The component is read from the delegate and then cast, and factoryProvider5 is expected
        // to yield this screen's view model factory; a wrong cast fails with a ClassCastException
        // at first access.
        val factory = (ScopedComponentDelegate(backStackEntry) {
            // Nearest parent fragment acting as component host, otherwise the activity.
            var parent = parentFragment
            // Walks up the parent chain and stops at the first host. If none matches, parent ends
            // as null and the activity is tried next.
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            // If neither a parent fragment nor the activity is a host, creation fails with an
            // error naming this class.
            val host = parent as? IActivityComponentHost
                ?: activity as? IActivityComponentHost
                ?: error("No IActivityComponentHost was found for %s".format(javaClass.canonicalName))
            (host.component as YPayActivityComponentImpl).paymentComponentFactory().create()
        }.value as PaymentComponentImpl).factoryProvider5.get() as PaymentResultSuccessViewModel_Factory_Impl
        // The saved state handle comes from the current back stack entry and is null when no entry
        // is current.
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { handle -> factory.create(handle) }
    }

    /**
     * Created on first access in onViewCreated and reused by every later render.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.ypayPaymentResultRecycler) {
            adapter = this@PaymentResultSuccessFragment.adapter
            addItemDecoration(j80(2))
        }

        with(binding.ypayBackToShopButton) {
            setOnClickListener(backToShopClickListener())
            updateState(1)
        }
    }

    override fun render(state: PaymentResultSuccessState) = with(binding) {
        ypayLogo.setVisible(true)

        ypayClose.apply {
            // Clearing the listener as well as hiding the view leaves the close button inert on
            // this screen.
            isVisible = false
            setOnClickListener(null)
        }
        ypayBackToShopButton.apply {
            // Copying the button's existing state changes only the title and subtitle and keeps
            // every other field.
            this.state = this.state.copy(
                title = getString(R.string.ypay_payment_result_back_to_shop_title),
                subtitle = null,
            )
        }
        ypayHeaderAvatar.apply {
            setVisible(true)
            state.avatarState?.let { setStateView(it) }
        }

        val content = state.content
        // The order of this list sets the on-screen order, and null sections are dropped;
        // DEFAULT_STATE, for example, gives an empty list.
        adapter.items = listOfNotNull(
            content.summary,
            content.split,
            content.banner,
            content.paymentCard,
            content.paymentSbpToken,
            content.cart,
            content.total,
        )
        // Every render replaces the whole list, so the whole recycler is refreshed.
        adapter.notifyDataSetChanged()
    }

    override fun sideEffect(value: Nothing) {
        when (value) {
        }
    }
}
