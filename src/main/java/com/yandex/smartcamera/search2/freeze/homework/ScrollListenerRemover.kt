/*
 * Returns a callback that detaches the feedback scroll listener from the web content view.
 */
package com.yandex.smartcamera.search2.freeze.homework

internal fun HomeworkResultsViewController.ScrollListenerRemover(): () -> Unit = {
    webContentView.scrollListeners.remove(webviewFeedbackScrollListener)
}
