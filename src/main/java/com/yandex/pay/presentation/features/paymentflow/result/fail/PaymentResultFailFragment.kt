/*
 * Shows the payment failure screen in a bottom sheet and forwards button taps to its view model.
 * The view model comes from a payment component tied to the payment graph's back stack entry, and
 * that component is created from the nearest activity component host among the parent fragments or
 * the activity. onViewCreated wires the adapter and listeners. render then redraws the screen from
 * each state: the content state chooses the list item and the button title, and the accessory
 * state toggles the button spinner.
 */
package com.yandex.pay.presentation.features.paymentflow.result.fail

import com.yandex.pay.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import android.view.ViewGroup
import com.yandex.pay.core.navigation.extensions.bottomSheetContainerHolder
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultFailBinding
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.extensions.BottomSheetFragment
import com.yandex.pay.core.widgets.buttons.MainButton
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.di.activity.YPayActivityComponentImpl
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.yazeka.R

internal class PaymentResultFailFragment : BaseFragment<PaymentResultFailState, Unit>(
    R.layout.ypay_fragment_payment_result_fail
), BottomSheetFragment {

    private val binding: YpayFragmentPaymentResultFailBinding
        by viewBinding(YpayFragmentPaymentResultFailBinding::bind)

    // The payment component is scoped to the payment navigation graph
    override val viewModel: PaymentResultFailViewModel by viewModels {
        // getBackStackEntry throws if the payment graph is not on the back stack, so this fragment
        // must be shown inside it.
        val backStackEntry = findNavController().getBackStackEntry(R.id.payment_graph)
        val paymentComponent = ScopedComponentDelegate(backStackEntry) {
            // Walks up the parent fragments to the first IActivityComponentHost and falls back to
            // the activity; if neither is a host, it fails with an error naming this fragment.
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is IActivityComponentHost) {
                parent = parent.parentFragment
            }
            val host = parent ?: activity
            if (host !is IActivityComponentHost) {
                error(
                    "No IActivityComponentHost was found for %s"
                        .format(PaymentResultFailFragment::class.java.canonicalName)
                )
            }
            (host.component as YPayActivityComponentImpl).paymentComponentFactory().create()
        }.value as `DaggerSdkComponent$PaymentComponentImpl`
        // The factory turns a SavedStateHandle from the current back stack entry into the view
        // model; that handle may be null.
        val factory = paymentComponent.factoryProvider6.get()
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle -> factory.create(savedStateHandle) }
    }

    /**
     * NONE skips synchronization, so the adapter must only be touched from one thread; it is first
     * created when onViewCreated attaches it to the recycler.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { adapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            ypayBackToShopButton.setOnClickListener {
                viewModel.intent { postBackToShopClicked(state) }
            }

            ypayPaymentResultRecycler.adapter = adapter

            ypayClose.setOnClickListener {
                viewModel.onBackPressed()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(state: PaymentResultFailState) {
        val imageId = state.imageId
        val subtitleId = state.subtitleTextId
        val titleId = state.titleTextId

        with(binding) {
            // The header avatar, logo and close button are hidden on every render, whatever the
            // state.
            ypayHeaderAvatar.isGone = true
            ypayLogo.isGone = true
            ypayClose.isGone = true

            // The states are plain ints, so any value besides the three constants throws
            // NoWhenBranchMatchedException. For REPEAT_PAYMENT_ERROR, the header space is hidden,
            // the recycler shrinks to its content and the button reads back to payment.
            // ERROR_LOADING shows only the loading item and leaves the button title as it was.
            when (state.contentState) {
                PaymentResultFailState.ERROR -> {
                    val error = PaymentResultItem.Error(
                        titleId,
                        subtitleId,
                        imageId
                    )
                    // The list is replaced wholesale with one item, so the whole adapter is
                    // refreshed rather than a single position.
                    adapter.items = listOf(error)
                    adapter.notifyDataSetChanged()

                    ypayBackToShopButton.state = ypayBackToShopButton.state.copy(
                        titleText = getString(R.string.ypay_payment_result_back_to_shop_title)
                    )
                }
                PaymentResultFailState.REPEAT_PAYMENT_ERROR -> {
                    binding.ypayHeaderSpace.isGone = true
                    ypayPaymentResultRecycler.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    val errorLoading = PaymentResultItem.RepeatPayment(
                        titleId,
                        subtitleId,
                        imageId
                    )
                    adapter.items = listOf(errorLoading)
                    adapter.notifyDataSetChanged()

                    ypayBackToShopButton.state = ypayBackToShopButton.state.copy(
                        titleText = getString(R.string.ypay_back_to_payment)
                    )
                }
                PaymentResultFailState.ERROR_LOADING -> {
                    val errorLoading = PaymentResultItem.ErrorLoading
                    adapter.items = listOf(errorLoading)
                    adapter.notifyDataSetChanged()
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // The session id is formatted into the info text; the tap listener is set again on
            // each render so that it captures the latest state.
            ypayUnknownErrorTextviewSessionId.text = getString(
                R.string.ypay_payment_result_error_info_code,
                state.sessionId
            )
            ypayUnknownErrorTextviewSessionId.setOnClickListener {
                viewModel.intent { postErrorMessageClick(state) }
            }

            // LOADING puts a spinner on the button and CONTENT removes it; as with the content
            // state, any other value throws.
            when (state.accessoryState) {
                PaymentResultFailState.LOADING ->
                    ypayBackToShopButton.state = ypayBackToShopButton.state.copy(
                        accessory = MainButton.Accessory.Loading
                    )
                PaymentResultFailState.CONTENT ->
                    ypayBackToShopButton.state = ypayBackToShopButton.state.copy(
                        accessory = MainButton.Accessory.None
                    )
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getBottomSheetContainerHolder(fragment: Fragment): BottomSheetNavFragment? {
        return fragment.bottomSheetContainerHolder
    }

    private fun adapter() = listDelegation<PaymentResultItem> {
        add(errorDelegate())
        add(errorLoadingDelegate())
    }
}
