/*
 * Shows the error screen of the SBP challenger. The close button reports an error result to the
 * parent fragment manager. The description text follows the error code of each result that the
 * activity-scoped view model emits. The fragment never dismisses itself; what happens after close
 * is up to the listener of the result.
 */
package com.yandex.payment.sdk.ui.challenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.yandex.payment.sdk.databinding.PaymentsdkFragmentSbpChallengerNoAttemtsBinding
import com.yandex.payment.sdk.ui.ViewBindingFragmentImpl
import com.yandex.yazeka.R

internal class SbpChallengerErrorFragment :
    ViewBindingFragmentImpl<PaymentsdkFragmentSbpChallengerNoAttemtsBinding>() {

    /**
     * Activity-scoped, so it is the same instance that other fragments of this activity get for
     * this type.
     */
    private val activityViewModel: SbpChallengerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            PaymentsdkFragmentSbpChallengerNoAttemtsBinding.inflate(inflater, container, false)
        // Set before the observer is registered, because setErrorDescription reads binding and not
        // this local.
        currentBinding = binding

        binding.errorCloseButton.setOnClickListener {
            // Sends true under ERROR_RESULT_BUNDLE_KEY to whoever listens on ERROR_RESULT_KEY.
            parentFragmentManager.setFragmentResult(
                SbpChallengerFragmentResult.ERROR_RESULT_KEY,
                bundleOf(SbpChallengerFragmentResult.ERROR_RESULT_BUNDLE_KEY to true)
            )
        }
        // Tied to viewLifecycleOwner, so the callback stops once the view is destroyed.
        activityViewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            setErrorDescription(it.errorCode)
        })

        return binding.root
    }

    // Only error codes 10 and 11 have their own description text
    fun setErrorDescription(errorCode: Int) {
        // Any other code leaves the layout's default text in place. For example, 12 changes
        // nothing.
        when (errorCode) {
            10 ->
                binding.errorDescription.setText(R.string.paymentsdk_challenger_no_attempts_error_desc)
            11 ->
                binding.errorDescription.setText(R.string.paymentsdk_challenger_withdraw_error_desc)
        }
    }
}
