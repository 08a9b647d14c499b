/*
 * Exposes the browser's popup controller through the onboarding PopupViewController interface. The
 * real controller is built lazily by PopupViewControllerFactoryLambda on first use. show registers
 * a dismiss listener that removes itself and passes the dismiss reason to the CommonPopup held in
 * storage.mPreferences.
 */
package com.yandex.browser.onboarding

import com.yandex.browser.crashreports.Storage
import com.yandex.browser.popup.`PopupViewController$Listener`
import com.yandex.browser.popup.PopupViewParams
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.onboarding.view.PopupViewController

class PopupViewControllerAdapter(network: JvmNetwork, popupViewParams: PopupViewParams, shownRoutine: Boolean, storage: Storage) : PopupViewController {
    private val controller: Lazy<Any?> = lazy(
        PopupViewControllerFactoryLambda(network, popupViewParams, shownRoutine, storage)
    )
    private val observer: `PopupViewController$Listener` =
        object : `PopupViewController$Listener` {
            override fun onDismissed(reason: Int) {
                (controller.value as com.yandex.browser.popup.PopupViewController).mListeners.removeObserver(this)
                (storage.mPreferences as CommonPopupFactoryImpl.CommonPopup).onDismiss(reason)
            }
        }

    override fun hide() {
        (controller.value as com.yandex.browser.popup.PopupViewController).removePopup()
    }

    override fun isShowing(): Boolean {
        // Checking isInitialized first keeps a query from building the controller; a never-shown
        // adapter reports false.
        return controller.isInitialized() && (controller.value as com.yandex.browser.popup.PopupViewController).isShowingOrPending
    }

    override fun show() {
        val popupViewController = controller.value as com.yandex.browser.popup.PopupViewController
        // The listener is added before showing so that a dismissal is reported.
        popupViewController.mListeners.addObserver(observer)
        popupViewController.showPopup()
    }
}
