/*
 * Holds one web content view and the objects built around it for showing search results. The web
 * view comes from the provider only on first access, and the loader and Android view are derived
 * from that same instance, so reading either creates it. The message controller and the overlay
 * both use the results holder's content container, and the overlay is added there by
 * ensureWebViewOverlayVisible.
 */
package com.yandex.smartcamera.search2.freeze.search

import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView`
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.yandex.images.ImageManager
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcamera.homework.WebviewFeedbackScrollListener
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.freeze.view.MessageViewController
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder
import com.yandex.smartcamera.search2.view.webview.WebViewLoader

import jason.statham.JasonCodeRunner

import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.yandex.searchplugin.smartcamera.BroWebViewProvider

class SearchResultsViewController(
    val context: Context,
    val lifecycle: Lifecycle,
    provider: BroWebViewProvider,
    val themeProvider: ThemeProvider,
    val resultsViewHolder: FreezeResultsViewHolder,
    val searchJsApi: SearchJsApi,
    val mmJsApi: ImageSearchMultimodalJsApiImpl,
    val imageManagerProvider: Provider<ImageManager>,
    @JvmField val resultsFeedbackController: ResultsFeedbackConditionController,
    val freezeScope: CoroutineScope,
    val freezeStore: Store<FreezeFeature.State, FreezeFeature.Action>,
) {
    /**
     * Not thread-safe: create and read only from one thread. Each provider call makes a new web
     * view, so the lazy keeps the one this controller uses.
     */
    val webcontentViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        provider.provideWebView()
    }

    /**
     * Reading this creates the web view on first access, so every lazy below shares that instance.
     */
    val webContentView: `BroWebViewProvider$BroWebViewWebContentView`
        get() = webcontentViewLazy.value

    /**
     * Built eagerly at construction with this controller, before the web view exists.
     */
    val webviewScrollListener =
        WebviewFeedbackScrollListener(this, 3)

    /**
     * Creating the loader forces creation of the shared web view.
     */
    val webLoader: WebViewLoader by lazy(LazyThreadSafetyMode.NONE) {
        WebViewLoader(webContentView)
    }

    /**
     * Cached so repeated reads return the same Android view object.
     */
    val view: View by lazy(LazyThreadSafetyMode.NONE) { webContentView.webViewImpl.asView() }

    val progressWrapper = JasonCodeRunner(
        themeProvider,
    )

    /**
     * Created on first use and bound to the results holder's content container.
     */
    val messageViewController: MessageViewController by lazy(LazyThreadSafetyMode.NONE) {
        MessageViewController(resultsViewHolder.contentContainer)
    }

    /**
     * Empty layout, not attached anywhere until ensureWebViewOverlayVisible runs.
     */
    val webViewOverlay: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        FrameLayout(context)
    }

    /**
     * Null until a job is assigned.
     */
    var webUrlJob: Job? = null

    fun ensureWebViewOverlayVisible() {
        // Any existing parent, even another container, skips the add, which also avoids the
        // exception addView throws for a view that already has a parent.
        if (webViewOverlay.parent != null) return
        resultsViewHolder.contentContainer.addView(webViewOverlay)
    }
}
