/*
 * Holds the favorites popup window wrapper, the web view wrapper, the list of close observers and
 * a delayed task. Popup listeners are installed only on the first access to webWindow. Inflate and
 * dismiss both notify webView.onWindowStateChanged. The back key schedules a timed window close
 * and hands the page's WebContents and a wrapped page-closed listener to a native call.
 * OnceCloseObserver runs its action once and then unregisters itself.
 */
package com.yandex.browser.newfavorites

import android.view.KeyEvent

import J.N

import com.yandex.alicekit.core.base.ObserverList
import com.yandex.browser.content.ActivityTexturedWebContentsControllerFactory
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Lazy

class NewFavoritesWebUI(
    popupWindowFactory: PopupWindowFactory,
    texturedWebContentsControllerFactory: ActivityTexturedWebContentsControllerFactory,
    favoritesReporter: NewFavoritesReporter,
    val lazyNavigation: Lazy<*>,
    val snackbars: NewFavoritesSnackbars,
    activityCallbacksDispatcher: ActivityCallbackDispatcher
) {
    /**
     * Created eagerly, but webWindow returns this same instance only after the listeners are
     * attached, so code that needs those listeners must go through webWindow.
     */
    private val window: WebWindow = WebWindow(popupWindowFactory)
    val webView: WebView = WebView(
        texturedWebContentsControllerFactory,
        favoritesReporter,
        OneShotDelayedTask(1000L),
        activityCallbacksDispatcher)
    val observers = ObserverList<Observer>()
    val delayedCleanup = OneShotDelayedTask(900L)

    fun interface Observer {
        fun onWebUiClosed()
    }

    val webWindow : WebWindow by lazy {
        val callOnClose = { webView.onWindowStateChanged() }
        // Does nothing while webView has no controller.
        val onDestroy = {
            val controller = webView.controller
            if (controller != null) {
                // Закрываем окно по таймауту, если страница не ответит раньше.
                val delayedClose = webView.delayedClose
                // Clearing pending callbacks first leaves at most one close queued; pressing back
                // twice restarts the timer instead of closing twice.
                delayedClose.handler.removeCallbacksAndMessages(null)
                delayedClose.handler.postDelayed({ window.close() }, delayedClose.delay)
                val webContents = controller.mWebContentsStateHolder.webContents
                // The wrapped listener calls webView.onPageClosed with this window.
                val listener = webView.callbacks.wrap { webView.onPageClosed(window) }
                N.Mt9McmRD(webContents, listener)
            }
        }
        val popup: PopupWindow = window.window
        popup.mOnInflaterListener = PopupWindow.OnInflaterListener { callOnClose() }
        popup.mOnDismissListener = PopupWindow.OnDismissListener { callOnClose() }
        popup.mOnKeyEventListeners.put(KeyEvent.KEYCODE_BACK, PopupWindow.OnKeyEventListener { onDestroy() })
        window
    }

    class OnceCloseObserver(
        public val ui : NewFavoritesWebUI,
        private val onClose: () -> Unit
    ) : Observer {
        /**
         * The action runs before the observer is removed, so each registration fires at most once.
         */
        override fun onWebUiClosed() {
            onClose.invoke()
            ui.observers.removeObserver(this)
        }
    }
}
