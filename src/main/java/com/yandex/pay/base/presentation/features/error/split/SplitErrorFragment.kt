/*
 * Shows a full-screen error for a failed split payment, choosing the title, subtitle and image
 * from the SplitError state that the base fragment passes to render. The main button and the back
 * control both call the view model's onBackPressed, so they close the screen the same way. The
 * status bar always gets a fixed color, whatever the caller asks for.
 */
package com.yandex.pay.base.presentation.features.error.split

import com.yandex.pay.base.presentation.features.error.split.model.`SplitError$PhoneNumberNotVerified`
import com.yandex.pay.base.presentation.features.error.split.model.`SplitError$SplitNotAvailable`
import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View
import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.base.presentation.features.error.split.model.SplitError
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.yazeka.R

internal class SplitErrorFragment : BaseFragment<SplitError, Unit>(R.layout.ypay_fragment_error) {

    override val viewModel: SplitErrorViewModel by injectedViewModel { errorComponentFactory.create() }

    private val binding by viewBinding(YpayFragmentErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both clicks only tell the view model. The fragment does no navigation of its own.
        binding.ypayErrorMainButton.setOnClickListener {
            viewModel.onBackPressed()
        }

        binding.ypayErrorBack.setOnClickListener {
            viewModel.onBackPressed()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each case matches one of the two SplitError objects by their INSTANCE. Any other SplitError
     * value reaches the else branch and throws.
     */
    override fun render(state: SplitError): Unit = when (state) {
        `SplitError$SplitNotAvailable`.INSTANCE -> {
            binding.ypayErrorTitle.setText(getString(R.string.ypay_split_is_not_available_for_this_order))
            binding.ypayErrorSubtitle.setText(getString(R.string.ypay_split_unavailable_return_to_the_store))
            binding.ypayErrorImageView.setImageDrawable(
                resources.getDrawable(R.drawable.ypay_img_split_unavailable, null),
            )
        }

        `SplitError$PhoneNumberNotVerified`.INSTANCE -> {
            binding.ypayErrorTitle.setText(getString(R.string.ypay_phone_number_failed_to_verify))
            binding.ypayErrorSubtitle.setText(getString(R.string.ypay_phone_number_limit_reached))
            binding.ypayErrorImageView.setImageDrawable(
                resources.getDrawable(R.drawable.ypay_img_face_sad, null),
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * The colorRes and isLight arguments are ignored. The bar is always ypay_default_50, and light
     * icons are requested only when the resources are not in dark mode.
     */
    override fun setupStatusBar(colorRes: Int, isLight: Boolean) {
        super.setupStatusBar(R.color.ypay_default_50, !requireContext().resources.isDarkMode)
    }

}
