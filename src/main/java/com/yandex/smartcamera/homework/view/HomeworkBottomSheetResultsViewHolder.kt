/*
 * Drives the homework results bottom sheet, which hosts a web content view, and logs an analytics
 * event for each sheet transition. Layout and sheet behavior come from the base holder. Each
 * override here runs the base handling first, then reports one event through the logs provider.
 */
package com.yandex.smartcamera.homework.view

import com.yandex.browser.content.TexturedRenderView
import com.yandex.smartcam.view.doOnApplyWindowInsets
import com.yandex.smartcam.BottomSheetHeightProvider
import com.yandex.smartcam.KeyboardController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetWebViewResultsViewHolder
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls
import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController

/**
 * The base holder gets the web content view through a lambda, not the view itself, so it calls
 * view.webViewImpl.asView() each time it invokes that lambda.
 */
class HomeworkBottomSheetResultsViewHolder(
    container: SmartCameraBottomSheetContainer,
    view: BroWebViewWebContentView,
    controls: ExternalCameraControls,
    themeProvider: ThemeProvider,
    private val logsProvider: LogsProviderImpl,
    keyboardController: KeyboardController,
    eventReporter: ShareButtonController,
    heightProvider: BottomSheetHeightProvider
) : BaseBottomSheetWebViewResultsViewHolder(
    container,
    controls,
    themeProvider,
    keyboardController,
    eventReporter,
    { view.webViewImpl.asView() },
    heightProvider
) {
    init {
        val webContentView: TexturedRenderView = view.webViewImpl.asView()
        // Registers a window-insets callback on the web content view, so a
        // DialogAutoResizeListener handles each insets change applied to it.
        webContentView.doOnApplyWindowInsets(DialogAutoResizeListener(webContentView))
    }

    override fun onBottomSheetFullSize() {
        super.onBottomSheetFullSize()
        logsProvider.reportEvent(ANALYTICS_URL_UP)
    }

    override fun onBottomSheetMinimalSize() {
        super.onBottomSheetMinimalSize()
        logsProvider.reportEvent(ANALYTICS_URL_DOWN)
    }

    override fun onCollapsed() {
        super.onCollapsed()
        logsProvider.reportEvent(ANALYTICS_URL_HIDE)
    }

    // Event names for the three sheet transitions above: full size, minimal size and collapsed.
    private companion object {
        private const val ANALYTICS_URL_UP = "IMAGE_SEARCH_SMART_BLIND_UP"
        private const val ANALYTICS_URL_DOWN = "IMAGE_SEARCH_SMART_BLIND_DOWN"
        private const val ANALYTICS_URL_HIDE = "IMAGE_SEARCH_SMART_BLIND_HIDE"
    }
}
