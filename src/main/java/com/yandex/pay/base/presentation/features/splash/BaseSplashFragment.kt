/*
 * Shared splash screen fragment that shows the splash layout, sends back-button taps to the view
 * model and gives the bottom bar a shadow. It also drives the view model's navigation gate,
 * setting it true in onResume and false in onPause, so a pending move to the next flow waits until
 * the screen is resumed.
 */
package com.yandex.pay.base.presentation.features.splash

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.View

import android.view.ViewOutlineProvider

import com.yandex.iot.qr.domain.QrReducer
import com.yandex.pay.base.databinding.YpayFragmentSplashBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.yazeka.R


internal abstract class BaseSplashFragment<DATA> : BaseFragment<QrReducer, Any>(
    R.layout.ypay_fragment_splash,
) {

    abstract override val viewModel: BaseSplashViewModel<DATA>

    private val binding: YpayFragmentSplashBinding by viewBinding(YpayFragmentSplashBinding::bind)

    final override fun onPause() {
        super.onPause()
        // Closing the gate here keeps a navigation that is still waiting from starting while the
        // screen is in the background; final stops subclasses from dropping this step.
        viewModel._isNavigationAllowed.value = false
    }

    final override fun onResume() {
        super.onResume()
        viewModel._isNavigationAllowed.value = true
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ypayPaymentBackButton.setOnClickListener { viewModel.onBackPressed() }
            ypayBottomBar.apply {
                // The BOUNDS outline gives the shadow the bar's rectangle, and both outline colors
                // tint it.
                elevation = 80f
                outlineSpotShadowColor =
                    resources.getColor(R.color.ypay_border_icon, null)
                outlineAmbientShadowColor =
                    resources.getColor(R.color.ypay_border_icon, null)
                outlineProvider = ViewOutlineProvider.BOUNDS
            }
        }
    }

}
