/*
 * A fragment that hosts the payment web page and turns view model state and side effects into UI
 * changes. render only toggles between a progress indicator and the web view container. The web
 * view is created lazily by the first LoadTargetURL effect and reused for later URL loads.
 * JavaScript messages from the page, page-load events and unhandled back presses all go back to
 * the view model. onDestroyView tears the web view down so that a new view builds a fresh one.
 */
package com.yandex.pay.presentation.features.paymentwebview

import android.content.Intent
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import com.yandex.iot.qr.core.init
import com.yandex.pay.bolt.databinding.YpayFragmentPaymentWebViewBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent.Show
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.presentation.features.paymentwebview.js.AmJavascriptInterface
import com.yandex.pay.presentation.features.paymentwebview.js.AmJavascriptMessage
import com.yandex.yazeka.R

internal class PaymentWebViewFragment : BaseFragment<PaymentWebViewState, PaymentWebViewSideEffect>(R.layout.ypay_fragment_payment_web_view) {

    /**
     * Null until the first LoadTargetURL effect arrives, and reset to null in onDestroyView.
     */
    private var webViewFacade: WebViewFacade? = null

    private val binding by viewBinding(YpayFragmentPaymentWebViewBinding::bind)

    override val viewModel by injectedViewModel<PaymentWebViewViewModel>()

    /**
     * A single bridge instance is given to the web view at init, and it forwards every page
     * message to the view model.
     */
    private val webviewInterface: AmJavascriptInterface = AmJavascriptInterface(::handleJavascriptMessage)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.onCreateView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The view model outlives the view, so jobs tied to this view are cancelled and cleared
        // here.
        viewModel.reloginJob?.cancel()
        viewModel.reloginJob = null
        viewModel.openUrlJob?.cancel()
        viewModel.openUrlJob = null
        // Detaches the web view before destroying it; the null facade makes the next LoadTargetURL
        // build and attach a new one.
        binding.paymentWebViewRoot.removeAllViews()
        webViewFacade?.destroy()
        webViewFacade = null
        super.onDestroyView()
    }

    private fun handleJavascriptMessage(message: AmJavascriptMessage) {
        viewModel.handleJavascriptMessage(message)
    }

    override fun render(state: PaymentWebViewState) {
        // The progress indicator shows while the state is initial or waiting for a redirect ID,
        // and the web view shows only while waiting for the payment result.
        when(state) {
            is `PaymentWebViewState$Initial`,
            is `PaymentWebViewState$WaitForRedirectID` -> binding.run {
                ypayProgress.isInvisible = false
                paymentWebViewRoot.isInvisible = true
            }
            is `PaymentWebViewState$WaitForPaymentResult` -> binding.run {
                ypayProgress.isInvisible = true
                paymentWebViewRoot.isInvisible = false
            }
        }
    }

    override fun sideEffect(effect: PaymentWebViewSideEffect) {
        when (effect) {
            is PaymentWebViewSideEffect.LoadTargetURL -> {
                var wvf = webViewFacade
                // Only the first effect after view creation initializes and attaches a facade;
                // later effects skip this block and just load the new URL.
                if (wvf == null) {
                    val webViewConfig = effect.webViewConfig
                    wvf = effect.webViewFacade
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                    wvf.init(
                        requireContext(),
                        listOf(webviewInterface),
                        {
                            it.useDefaultUserAgent = !webViewConfig.useCustomUserAgent
                            // The custom user agent is applied only when the flag is on and the
                            // string is non-empty.
                            if (webViewConfig.useCustomUserAgent && !webViewConfig.customUserAgent.isNullOrEmpty()) {
                                it.customUserAgent = webViewConfig.customUserAgent
                            }
                        },
                        { viewModel.onPageLoaded() }
                    )
                    binding.paymentWebViewRoot.addView(wvf.view, layoutParams)
                    webViewFacade = wvf
                }
                wvf.loadUrl(effect.targetUrl, effect.extraHeaders, effect.extraCookies)
            }
            is PaymentWebViewSideEffect.BackPressed -> {
                // The web view's own back handling goes first; the view model hears about the
                // press only if the web view did not consume it.
                if (webViewFacade?.handleBack() == true) return
                viewModel.onHandleBackPressed()
            }
            is PaymentWebViewSideEffect.OpenExternalUrl -> {
                // Any failure to start a viewer for the URL is caught and shown as a generic error
                // snackbar.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
                } catch (t: Throwable) {
                    viewModel.snackbarDataEmitter.emitSnackbarData(
                        Show(
                            label = R.string.ypay_addcard_add_card_generic_error,
                            duration = -1,
                            iconId = R.drawable.ypay_ic_error
                        )
                    )
                }
            }
        }
    }
}
