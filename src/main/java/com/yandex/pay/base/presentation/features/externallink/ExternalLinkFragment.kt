/*
 * Hosts a web view that opens an external URL, where the view model's state supplies both the URL
 * and the WebViewFacade that shows it. The first OpenUrl state initializes its facade and adds the
 * facade's view to the container. Later OpenUrl states reuse the stored facade and only load their
 * URL. The root view is stretched to screen height when created, and the facade is destroyed with
 * the view.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.os.Bundle
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.iot.qr.core.init
import com.yandex.pay.base.databinding.YpayFragmentExternalLinkBinding
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.yazeka.R

internal class ExternalLinkFragment : BaseFragment<ExternalLinkUiState, Any>() {

    override val viewModel: ExternalLinkViewModel by injectedViewModel { externalLinkComponentFactory.create() }

    private val binding by viewBinding(YpayFragmentExternalLinkBinding::bind)

    /**
     * Holds the facade taken from the first OpenUrl state and stays null until one arrives.
     */
    private var webViewFacade: WebViewFacade? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ypay_fragment_external_link, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webViewFacade?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The params exist because the view is inflated against its container. If the container is
        // null, the params are null and this path throws.
        val layoutParams = view.layoutParams
        if (layoutParams != null) {
            layoutParams.height = getScreenHeight()
            view.layoutParams = layoutParams
        } else {
            throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        }
    }

    override fun render(state: ExternalLinkUiState) = when (state) {
        ExternalLinkUiState.Initial -> Unit
        is ExternalLinkUiState.OpenUrl -> {
            // If a second OpenUrl carries a different facade, that facade is ignored. The URL
            // loads in the one already attached.
            val facade = webViewFacade ?: state.webviewFacade.also {
                it.init(binding.containerWebView.context)

                binding.containerWebView.addView(it.view)
            }

            webViewFacade = facade
            // The URL loads with no extra headers and an empty list.
            facade.loadUrl(state.url, emptyMap(), emptyList())
        }
    }
}
