/*
 * Shows an exit confirmation screen whose title depends on whether it was opened in a payment
 * context. Both buttons pass their clicks to the view model shared across the activity, which
 * handles hiding the dialog and confirming the exit. onCreateView inflates the layout and stores
 * the binding before onViewCreated reads it.
 */
package com.yandex.payment.sdk.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.yandex.payment.sdk.core.utils.Utils
import com.yandex.payment.common.exit.ExitCallbacks
import com.yandex.payment.common.exit.ExitCommonCallbacksRequire
import com.yandex.payment.sdk.databinding.PaymentsdkLayoutConfirmExitBinding
import com.yandex.payment.sdk.ui.ViewBindingActivityImpl
import com.yandex.payment.sdk.ui.ViewBindingFragmentImpl
import com.yandex.payment.sdk.ui.viewmodel.SharedViewModel
import com.yandex.yazeka.R

internal class ExitFragment : ViewBindingFragmentImpl<PaymentsdkLayoutConfirmExitBinding>(), ExitCommonCallbacksRequire {

    /**
     * Scoped to the host activity, so this is the same view model instance that other screens of
     * that activity use.
     */
    private val activityViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PaymentsdkLayoutConfirmExitBinding.bind(inflater.inflate(R.layout.paymentsdk_layout_confirm_exit, container, false))
        currentBinding = binding
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if no arguments were set; a missing flag defaults to false,
        // which selects the generic exit title.
        val isPaymentContext = requireArguments().getBoolean("isPaymentContext", false)
        val title = if (isPaymentContext) R.string.paymentsdk_cancel_payment_title else R.string.paymentsdk_exit_title

        binding.run {
            titleConfirmExitTextView.setText(title)
            hideButton.setOnClickListener { activityViewModel.hideConfirmDialog() }
            confirmButton.setOnClickListener { activityViewModel.onConfirmExitClick() }
            // The brand icon is hidden when the host activity is debranded
            val parentActivity = activity as? ViewBindingActivityImpl
            // If the host is not a ViewBindingActivityImpl, the flag passed to orFalse is null.
            brandIcon.visibility = if (Utils.orFalse(parentActivity?.debrandingFlag)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Exit callbacks passed in here are ignored; clicks go through the shared view model instead.
     */
    override fun setCallback(exitCallback: ExitCallbacks) {}
}
