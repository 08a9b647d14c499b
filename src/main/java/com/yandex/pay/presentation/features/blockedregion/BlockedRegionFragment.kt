/*
 * Shows a fixed error screen in the shared error layout, fills its image, title and subtitle from
 * resources, and wires the main button to close the activity stack.
 */
package com.yandex.pay.presentation.features.blockedregion

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.yandex.pay.base.databinding.YpayFragmentErrorBinding
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.yazeka.R


class BlockedRegionFragment : Fragment(R.layout.ypay_fragment_error) {

    private val binding by viewBinding(YpayFragmentErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The shared layout's back control is hidden, so this screen offers no back action of its
        // own.
        ypayErrorBack.isVisible = false
        ypayErrorImageView.setImageDrawable(
            requireContext().getCompatDrawable(
                R.drawable.ypay_img_frozen,
            )
        )
        ypayErrorTitle.text = getString(
            R.string.ypay_sdk_unavailable_title
        )
        ypayErrorSubtitle.text = getString(
            R.string.ypay_sdk_unavailable_subtitle
        )
        // finishAffinity ends the host activity and the activities beneath it that share its
        // affinity.
        ypayErrorMainButton.setOnClickListener {
            this@BlockedRegionFragment
                .requireActivity()
                .finishAffinity()
        }
    }

}
