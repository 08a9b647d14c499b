/*
 * Base fragment for a 3DS confirmation screen. It renders an optional title and subtitle from
 * state. When the state becomes Open3DS, it builds a web view facade from the subclass's provider,
 * swaps its view into the layout in place of a placeholder, and loads the challenge URL with extra
 * headers and cookies. The facade's callbacks end the payment with Success, carrying the URL, or
 * with Failed. The web view is destroyed together with the fragment's view.
 */
package com.yandex.pay.base.presentation.confirm3ds

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.coroutineScope

import com.yandex.pay.base.databinding.YpayFragmentConfirm3dsBinding
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface
import com.yandex.yazeka.R


import kotlinx.coroutines.launch

abstract class BaseConfirm3DSFragment : BaseFragment<State, Confirm3DsSideEffect>() {

    abstract val webViewFacadeProvider: WebViewFacadeProvider

    open fun isBottomSheetFragment() = false

    private val binding by viewBinding(YpayFragmentConfirm3dsBinding::bind)
    private var webViewFacade: WebViewFacade? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.ypay_fragment_confirm_3ds, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ypayClose.setOnClickListener { backPress() }
    }

    /**
     * Releases the web view together with the fragment's view; nothing is destroyed if no Open3DS
     * state was ever rendered.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        webViewFacade?.destroy()
    }

    final override fun render(state: State) {
        renderDescription(state.description)
        when (val confirm3DsUiState = state.confirm3DsUiState) {
            is Confirm3DsUiState.Open3DS -> lifecycle.coroutineScope.launch {
                val webViewFacade = initWebViewFacade(
                    confirm3DsUiState.postMessageJavascriptInterfaces
                )
                // The facade is stored in the field so that onDestroyView can destroy it.
                this@BaseConfirm3DSFragment.webViewFacade = webViewFacade
                webViewFacade.loadUrl(
                    confirm3DsUiState.challengeUrl,
                    confirm3DsUiState.additionalHttpHeaders,
                    confirm3DsUiState.additionalCookies
                )
            }

            is Confirm3DsUiState.Initial -> Unit
        }
    }

    /**
     * This must run while the view exists, since it uses requireView and the binding.
     */
    private suspend fun initWebViewFacade(
        postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface>,
    ): WebViewFacade {
        val facade = webViewFacadeProvider.provideWebViewFacade()
        facade.init(
            requireView().context,
            postMessageJavascriptInterfaces,
            { url ->
                stopPayment(`Confirm3DsSideEffect$StopPayment`.Success(url))
            },
            {
                stopPayment(`Confirm3DsSideEffect$StopPayment`.Failed)
            },
            isBottomSheetFragment()
        )

        // Swap the placeholder for the web view, keeping its position and layout params
        val placeholder = binding.ypayWebviewStub
        val stubView: View = facade.view
        val root: ViewGroup = (requireView() as ViewGroup)
        // The placeholder's index and layout params are reused so the web view takes its exact
        // slot. If the placeholder were not a direct child of the root, indexOfChild would return
        // -1 and addView would append the web view at the end.
        val index: Int = root.indexOfChild(placeholder)
        // removeViewInLayout skips an extra layout request, because the addView call right after
        // it requests layout anyway.
        root.removeViewInLayout(placeholder)
        root.addView(stubView, index, placeholder.layoutParams)
        return facade
    }

    private fun renderDescription(description: Description) {
        // A null or zero resource id hides the title, so a title of 0 hides the view instead of
        // calling setText with an invalid id.
        description.title?.takeIf { it != 0 }?.let { text ->
            with(binding.ypayConfirm3dsTitle) {
                visibility = View.VISIBLE
                setText(text)
            }
        } ?: binding.ypayConfirm3dsTitle.hide()

        description.subTitle?.takeIf { it != 0 }?.let { text ->
            with(binding.ypayConfirm3dsSubtitle) {
                visibility = View.VISIBLE
                setText(text)
            }
        } ?: binding.ypayConfirm3dsSubtitle.hide()
    }
}
