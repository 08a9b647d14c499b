package com.yandex.smartcamera.webview

/**
 * Callbacks a results web view gives its loader: page start and finish, a loaded result page,
 * a load error, and a reset. [loadRequested] is set by the loader when it starts a new load.
 */
class WebPageListener(
    @JvmField val onPageStarted: (url: String) -> Unit,
    @JvmField val onPageFinished: (url: String) -> Unit,
    @JvmField val onResultLoaded: (url: String, second: String) -> Unit,
    @JvmField val onError: (error: PageLoadingError) -> Unit,
    @JvmField val onReset: () -> Unit,
) {
    @JvmField
    var loadRequested: Boolean = false
}
