/*
 * Builds a browser PopupViewController on demand. The factory is read from the network's
 * httpUrlConnectionTweaker and combined with the popup parameters. Inflate, show and draw
 * listeners built from the storage are then attached. Each invoke creates a new controller;
 * PopupViewControllerAdapter wraps this in lazy, so it runs once per adapter.
 */
package com.yandex.browser.onboarding

import com.yandex.browser.crashreports.Storage
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.popup.PopupViewController
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.PopupViewParams
import com.yandex.browser.popup.div.`DivPopupUi$$ExternalSyntheticLambda5`
import com.yandex.browser.rtm.android.JvmNetwork
import yads.`rf0$$ExternalSyntheticLambda4`

internal class PopupViewControllerFactoryLambda(
    network: JvmNetwork,
    popupViewParams: PopupViewParams,
    shownRoutine: Boolean,
    storage: Storage
) : Function0<PopupViewController> {
    private val second: JvmNetwork
    private val third: PopupViewParams
    private val flag: Boolean
    private val storage: Storage

    override fun invoke(): PopupViewController {
        // The cast throws ClassCastException if httpUrlConnectionTweaker holds anything other than
        // a PopupViewControllerFactory.
        val popupViewControllerFactory = second.httpUrlConnectionTweaker as PopupViewControllerFactory
        val convert: PopupViewController

        convert = PopupViewController(
            popupViewControllerFactory.mActivity,
            popupViewControllerFactory.mActivityCallbackDispatcher,
            popupViewControllerFactory.mDialogTracker,
            popupViewControllerFactory.mOnboardingPopupVisibility,
            popupViewControllerFactory.mPopupWindowFactory,
            popupViewControllerFactory.mNotificationsSuspender,
            third
        )

        // The inflate listener gets the shownRoutine flag, the storage and the controller it is
        // attached to.
        convert.mOnInflateListener =
            `rf0$$ExternalSyntheticLambda4`(
                flag,
                storage,
                convert
            )
        // The show and draw listeners are built from the storage and a fixed integer each.
        convert.mOnShowListener =
            WebViewLambda5(
                storage,
                11
            )
        convert.mOnDrawListener =
            `DivPopupUi$$ExternalSyntheticLambda5`(
                storage,
                1
            )
        return convert
    }

    /**
     * Constructor arguments are kept in fields that invoke reads each time it runs.
     */
    init {
        second = network
        third = popupViewParams
        flag = shownRoutine
        this.storage = storage
    }
}
