/*
 * Shows the payment error screen: the close button and the back-to-shop button both end the token
 * flow through the view model's finish handler. A list shows one error-code item, and each
 * rendered state puts its session id into a text view that copies it to the clipboard on tap. The
 * view model is created lazily through a factory that reaches a payment component tied to the
 * token payment graph's back-stack entry. createFactory therefore needs the fragment to sit under
 * a NavController whose back stack holds that graph.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

import android.content.ClipData
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.databinding.YpayFragmentPaymentResultBinding
import com.yandex.pay.core.adapterdelegates.ListDelegationAdapter
import com.yandex.pay.core.design.extensions.setVisible
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$ActivityComponentImpl`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$PaymentComponentFactory`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`
import com.yandex.yazeka.R

internal class PaymentResultErrorFragment : BaseFragment<PaymentResultErrorUiState, Any>(
    R.layout.ypay_fragment_payment_result
) {

    val binding: YpayFragmentPaymentResultBinding
            by viewBinding(YpayFragmentPaymentResultBinding::bind)

    private val paymentResultViewModel: PaymentResultErrorViewModel
            by viewModels(factoryProducer = ::createFactory)

    override val viewModel get() = paymentResultViewModel

    private val adapter by lazy(::createAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ypayClose.setVisible(true)
            ypayBackToShopButton.setVisible(true)
            ypayBackToShopButton.setOnClickListener { paymentResultViewModel.tokenFinishHandler.finish() }
            ypayClose.setOnClickListener { paymentResultViewModel.tokenFinishHandler.finish() }
            // The list is filled once per view with the session id read from the view model at
            // this moment; render never touches the adapter, so later state changes reach only the
            // text view.
            adapter.items = listOf(
                PaymentResultErrorAdapter.ErrorCode(paymentResultViewModel.sessionId.value)
            )
            binding.ypayPaymentResultRecycler.adapter = adapter
        }
    }

    override fun render(state: PaymentResultErrorUiState) = with(state) {
        binding.ypayUnknownErrorTextviewSessionId.text =
            getString(R.string.ypay_payment_result_error_info_code, state.sessionId)

        // The listener is replaced on every render, so a tap copies the latest state's session id
        // under the label session_id and then shows a short toast.
        binding.ypayUnknownErrorTextviewSessionId.setOnClickListener {
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("session_id", state.sessionId)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, R.string.ypay_session_id_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun createFactory(): ViewModelProvider.Factory {
        // The Navigation library throws IllegalArgumentException here if the token payment graph
        // is not on the back stack; the graph's entry, not this screen's, is what the component
        // delegate receives.
        val entry = findNavController().getBackStackEntry(R.id.token_payment_graph)
        val paymentComponent =
            ScopedComponentDelegate(entry) { createPaymentComponent() }.value as `DaggerSdkComponent$PaymentComponentImpl`
        val viewModelFactory = paymentComponent.factoryProvider3.get() as PaymentResultErrorViewModel_Factory_Impl
        val navEntry = findNavController().currentBackStackEntry
        // Saved state comes from the current back-stack entry, which may differ from the graph
        // entry above; the creation lambda ignores its argument and calls the generated factory
        // with no parameters.
        return ViewModelSavedStateFactory(
            this,
            arguments,
            navEntry?.savedStateHandle,
            { _ -> viewModelFactory.create() }
        )
    }

    private fun createAdapter() = ListDelegationAdapter(
        PaymentResultErrorAdapter(),
    )

    // Looks for the component host among parent fragments first, then falls back to the activity.
    private fun createPaymentComponent(): Any {
        var parent: Fragment? = this
        // The lambda moves to the parent before returning, so this fragment itself is never
        // checked; the sequence ends when parentFragment returns null.
        val componentHost = generateSequence {
            parent = parent?.parentFragment
            parent
        }.firstOrNull { it is IActivityComponentHost } ?: activity
        if (componentHost !is IActivityComponentHost) {
            throw IllegalArgumentException(
                "No IActivityComponentHost was found for ${PaymentResultErrorFragment::class.java.canonicalName}"
            )
        }
        // The payment component is built under the token activity component, as the payment
        // screen builds it.
        val activityComponent = componentHost.component as `DaggerSdkComponent$ActivityComponentImpl`
        return `DaggerSdkComponent$PaymentComponentFactory`(
            activityComponent.sdkComponentImpl,
            activityComponent.sessionComponentImpl,
            activityComponent.activityComponentImpl,
            0,
        ).create()
    }
}
