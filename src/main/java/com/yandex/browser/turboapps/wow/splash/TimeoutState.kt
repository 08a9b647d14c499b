/*
 * Shows the timeout error screen over the splash and returns to the shown state on retry. enter
 * sets the title and text, makes the splash view, icon, label and every error view visible, and
 * wires the button to reload and switch to ShownState. It also starts a navigation observer, so
 * any new load switches back to ShownState as well. exit hides the error views, icon and label and
 * detaches the observer.
 */
package com.yandex.browser.turboapps.wow.splash

import android.view.View
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.yazeka.R
import javax.inject.Provider
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL

class TimeoutState(
    @JvmField val controller: WowSplash2Controller,
    @JvmField val tabDelegate: AlertDialogBuilder,
    private val viewProvider: WowSplashViewProvider,
    @JvmField val webContents: WebContents,
    @JvmField val shownState: Provider<WowSplashState>,
    @JvmField val hiddenState: Provider<WowSplashState>,
) : WowSplashState() {
    private lateinit var observer: NavigationObserver

    override fun enter() {
        observer = NavigationObserver()
        with(viewProvider) {
            button.setOnClickListener {
                webContents.navigationController.reload(true)
                controller.changeState(shownState.get())
            }
            title.setText(R.string.turboapp_wow_splash_timeout_error_title_new)
            text.setText(R.string.turboapp_wow_splash_timeout_error_text)

            splashIcon.visibility = View.VISIBLE
            label.visibility = View.VISIBLE
            view.run {
                visibility = View.VISIBLE
                alpha = 1f
            }

            for (errorView in errorUiViews) {
                errorView.visibility = View.VISIBLE
            }
        }
    }

    override fun exit() {
        observer.observe(null)
        with(viewProvider) {
            for (errorView in errorUiViews) {
                errorView.visibility = View.GONE
            }
            // The splash view itself stays visible, and ShownState makes the icon and label
            // visible again once it starts loading.
            splashIcon.visibility = View.GONE
            label.visibility = View.GONE
        }
    }

    private inner class NavigationObserver : WebContentsObserver(webContents) {
        override fun didStartLoading(url: GURL) {
            controller.changeState(shownState.get())
        }
    }
}
