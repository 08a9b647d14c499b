/*
 * Two flow collectors drive the stub area of the details web view. The loading-state collector
 * keeps the last state in the web view's container field and compares each new value with it.
 * Depending on the value, it then shows stubs, shows an error view with a retry button, or hides
 * the container. The details-view collector reacts only to Hidden, by hiding the container;
 * Visible and Loading change nothing.
 */
package com.yandex.browser.lib.slidepanel.details.web.loading

import android.view.LayoutInflater
import android.view.View
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.details.view.error.SovetnikDetailsErrorViewBinding
import com.yandex.browser.newfavorites.WebView
import kotlinx.coroutines.flow.FlowCollector

internal class WebDetailsLoadingStateCollector(private val webView: WebView) :
    FlowCollector<WebDetailsLoadingState?> {

    override suspend fun emit(value: WebDetailsLoadingState?) {
        val detailsViewProvider = webView.activityCallbackDispatcher as SovetnikDetailsViewProvider
        val isSameState = webView.container as WebDetailsLoadingState? == value
        // Every value is stored, null included, so it becomes the baseline for the next
        // comparison.
        webView.container = value
        when (value) {
            // Stubs are shown only when loading starts, not on a repeated loading state.
            is `WebDetailsLoadingState$Loading` -> if (!isSameState) webView.showStubs()
            is `WebDetailsLoadingState$Failure` -> {
                val reload = value.reload
                val binding = SovetnikDetailsErrorViewBinding.inflate(
                    LayoutInflater.from(detailsViewProvider.webStubsContainer.context)
                )
                // The retry button runs the failure's own reload lambda, so this collector never
                // needs to know how reloading works.
                binding.actionButton.setOnClickListener { reload() }
                detailsViewProvider.webStubsContainer.contentDescription = null
                // Clearing first keeps a single error view in the container, even after several
                // failures in a row.
                detailsViewProvider.webStubsContainer.removeAllViews()
                detailsViewProvider.webStubsContainer.addView(binding.root)
                detailsViewProvider.webStubsContainer.visibility = View.VISIBLE
            }
            is `WebDetailsLoadingState$Completed` -> webView.hideContainer()
            // A null state leaves the UI untouched, though it is still stored as the new baseline.
            null -> Unit
        }
    }
}

internal class WebDetailsStubsCollector(private val webView: WebView) :
    FlowCollector<DetailsViewState> {

    override suspend fun emit(value: DetailsViewState) {
        when (value) {
            is DetailsViewState.Hidden -> webView.hideContainer()
            is DetailsViewState.Visible, is DetailsViewState.Loading -> Unit
        }
    }
}
