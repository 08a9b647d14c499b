/*
 * Owns the views and helpers behind the homework results screen. The web content view is created
 * through the provider only on first use, and both the loader and the inset-adjusted view force
 * that creation. The message controller and the overlay are added to the results holder's content
 * container. Overlay colour and progress theme are taken from the theme provider each time they
 * are applied.
 */
package com.yandex.smartcamera.search2.freeze.homework

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.yandex.smartcam.util.applyInsets
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController
import com.yandex.smartcamera.homework.WebviewFeedbackScrollListener
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.smartcamera.search2.freeze.view.MessageViewController
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder
import com.yandex.smartcamera.search2.view.webview.WebViewLoader
import jason.statham.JasonCodeRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
class HomeworkResultsViewController(
    context: Context,
    private val lifecycle: Lifecycle,
    broWebViewProvider: BroWebViewProvider,
    private val themeProvider: ThemeProvider,
    private val resultsViewHolder: FreezeResultsViewHolder,
    @JvmField val resultsFeedbackController: ResultsFeedbackConditionController,
    private val freezeScope: CoroutineScope,
    val freezeStore: Store<FreezeFeature.State, FreezeFeature.Action>
) {

    /**
     * NONE mode skips locking, so the first read must not race between threads, and any member
     * that touches webContentView triggers the provider call.
     */
    private val webContentViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        broWebViewProvider.provideWebView()
    }

    val webContentView: BroWebViewWebContentView
        get() = webContentViewLazy.value

    private val webLoader by lazy(LazyThreadSafetyMode.NONE) { WebViewLoader(webContentView) }

    /**
     * Scroll offsets reach the results feedback controller's trigger while detection is allowed.
     */
    val webviewFeedbackScrollListener = WebviewFeedbackScrollListener(this, 2)

    var webUrlJob: Job? = null

    private val messageViewController by lazy(LazyThreadSafetyMode.NONE) {
        MessageViewController(resultsViewHolder.contentContainer)
    }

    /**
     * Insets are applied once, when this view is first read.
     */
    private val view by lazy(LazyThreadSafetyMode.NONE) {
        webContentView.webViewImpl.asView().apply {
            applyInsets(bottom = 1)
        }
    }

    private val progressWrapper = JasonCodeRunner(themeProvider)

    private val webViewOverlay by lazy(LazyThreadSafetyMode.NONE) { View(context) }

    fun ensureWebViewOverlayVisible() {
        // The parent check keeps the overlay from being added twice, since adding a view that
        // already has a parent throws IllegalStateException.
        if (webViewOverlay.parent == null) {
            resultsViewHolder.contentContainer.addView(webViewOverlay)
        }
    }

    /**
     * Reads the colour at call time, so calling this again after a theme change updates the
     * overlay.
     */
    private fun applyOverlayBackground() {
        webViewOverlay.setBackgroundColor(themeProvider.backgroundPrimary)
    }

    private fun applyProgressTheme() {
        progressWrapper.applyTheme()
    }
}
