/*
 * Keeps the splash up while a page loads and decides which state comes next. Observer callbacks
 * and handler timers set shared flags. The splash moves to the hidden state only once a frame is
 * drawn, the primary main-frame navigation has finished and the minimum stay has passed. Load
 * errors and the timeout lead to the error or timeout state only while the container is open.
 * enter registers the observers, and exit undoes this, clearing every flag and pending callback so
 * a later enter starts clean.
 */
package com.yandex.browser.turboapps.wow.splash

import android.os.Handler
import android.view.View
import com.yandex.android.common.logger.Log
import com.yandex.browser.turboapps.wow.WowViewStateController
import com.yandex.browser.turboapps.wow.WowViewStateController.StateObserver
import java.net.HttpURLConnection
import javax.inject.Provider
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.net.NetError
import org.chromium.url.GURL

class ShownState(
    private val tab: Tab,
    private val controller: Provider<WowSplash2Controller>,
    private val stateController: WowViewStateController,
    private val viewProvider: WowSplashViewProvider,
    private val webContents: WebContents,
    private val hiddenState: Provider<WowSplashState>,
    private val errorState: Provider<WowSplashState>,
    private val timeoutState: Provider<WowSplashState>,
) : WowSplashState() {
    /**
     * These flags are written by the observer callbacks and the handler, read on each maybe*
     * check, and reset in exit.
     */
    private var containerOpened = false
    private var errorKind = ErrorKind.NONE
    private var frameDrawn = false
    private var isShowing = false
    private var minTimePassed = false
    private var navigationFinished = false
    private lateinit var observer: Observer
    private val handler = Handler()

    override fun enter() {
        // The flag stays on while the splash is shown, and HiddenState turns it off.
        tab.setForbidSadTabShowing(true)
        observer = Observer()
        stateController.stateObservers.addObserver(observer)
        // The current view state is fed in at once, so containerOpened is set before any change
        // arrives.
        observer.onStateChanged(stateController.currentState)
        // A load that is already under way will not report didStartLoading again, so the splash
        // starts here.
        if (webContents.isLoading) {
            maybeStartLoading()
        }
    }

    override fun exit() {
        stateController.stateObservers.removeObserver(observer)
        // This detaches the WebContentsObserver from webContents.
        observer.observe(null)
        isShowing = false
        minTimePassed = false
        frameDrawn = false
        containerOpened = false
        errorKind = ErrorKind.NONE
        navigationFinished = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun maybeHideSplash() {
        // With SHOW_ERRORS_ENABLED off, an error does not hold the splash. For example, a 404 sets
        // ERROR, yet the splash still hides once the three flags are true.
        if (frameDrawn && navigationFinished && minTimePassed &&
            (errorKind == ErrorKind.NONE || !FeatureParams.SHOW_ERRORS_ENABLED)) {
            controller.get().changeState(hiddenState.get())
        }
    }

    private fun maybeShowError() {
        if (errorKind == ErrorKind.NONE || !containerOpened) {
            return
        }
        when {
            FeatureParams.SHOW_ERRORS_ENABLED && errorKind == ErrorKind.ERROR ->
                controller.get().changeState(errorState.get())
            FeatureParams.SHOW_TIMEOUT_ENABLED && errorKind == ErrorKind.TIMEOUT ->
                controller.get().changeState(timeoutState.get())
        }
    }

    private fun maybeStartLoading() {
        // This guard keeps repeated didStartLoading calls from posting the timers again.
        if (isShowing) {
            return
        }
        isShowing = true
        // The icon and label become visible on a later pass of the message loop, while the root
        // view changes right away.
        handler.post {
            viewProvider.splashIcon.visibility = View.VISIBLE
            viewProvider.label.visibility = View.VISIBLE
        }
        viewProvider.view.run {
            visibility = View.VISIBLE
            alpha = 1f
        }
        // exit drops both delayed callbacks through removeCallbacksAndMessages, so they never run
        // after this state is left.
        handler.postDelayed({
            minTimePassed = true
            maybeHideSplash()
        }, FeatureParams.MIN_STAY_DURATION)
        if (FeatureParams.SHOW_TIMEOUT_ENABLED) {
            handler.postDelayed({
                errorKind = ErrorKind.TIMEOUT
                maybeShowError()
            }, FeatureParams.TIMEOUT)
        }
    }

    private enum class ErrorKind { NONE, ERROR, TIMEOUT }

    private inner class Observer : WebContentsObserver(webContents), StateObserver {

        override fun didStartLoading(url: GURL) {
            maybeStartLoading()
        }

        override fun didFinishNavigationInPrimaryMainFrame(navigation: NavigationHandle) {
            if (!navigation.isInPrimaryMainFrame) {
                return
            }
            // This is set before the checks, so a failed navigation still counts as finished for
            // maybeHideSplash.
            navigationFinished = true
            if (!navigation.isErrorPage && navigation.errorCode() == NetError.ERR_ABORTED
                && navigation.httpStatusCode() == HttpURLConnection.HTTP_OK) {
                // An aborted navigation with a successful status still counts as drawn content
                frameDrawn = true
                maybeHideSplash()
                return
            }
            // For example, a normal page with status 404 or a non-OK net error becomes ERROR.
            if (navigation.isErrorPage || navigation.errorCode() != NetError.OK
                || navigation.httpStatusCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                errorKind = ErrorKind.ERROR
                maybeShowError()
            }
        }

        override fun onContentReady() {
            frameDrawn = true
            maybeHideSplash()
        }

        /**
         * Losing the main frame's renderer is treated like a load error.
         */
        override fun primaryMainFrameRenderProcessGone(status: Int) {
            errorKind = ErrorKind.ERROR
            maybeShowError()
        }

        override fun onStateChanged(stateNumber: Int) {
            // Unknown view states are rejected when logging is enabled
            if (Log.isEnabled()) {
                when (stateNumber) {
                    1, 2, 3, 4 -> {}
                    else -> throw NullPointerException()
                }
            }
            // State 4 means the container is closed
            containerOpened = stateNumber != 4
            // The re-check means an error recorded while the container was closed is shown once
            // the container opens.
            maybeShowError()
        }
    }
}
