/*
 * Moves the suggest keyboard and suggest visibility in response to div stories events. It hides
 * the keyboard as stories become visible, may hide the whole suggest once the stories open
 * animation ends, and may raise the keyboard again once the close animation ends. The
 * DIV_IN_SUGGEST parameter "show_suggest_on_return_from_stories", false by default, picks between
 * those two endings. Off means the suggest is hidden and cancelled on open, and on means the
 * keyboard is restored on close. Every method branches on classId and casts controller to that
 * branch's type, so the two must match or a ClassCastException follows.
 */
package ru.yandex.searchplugin.morda.standalone.suggest

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.ntp.suggest.BroSuggestCallbacks
import com.yandex.feedback.dialog.FeedbackFormStateController
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewController
import ru.yandex.searchplugin.morda.standalone.suggestlite.StandaloneSuggestLiteViewControllerImpl
import ru.yandex.searchplugin.navigation.suggest.SuggestView
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable
import ru.yandex.searchplugin.stories.`DivStoriesVisibilityObservable$Observer`

/**
 * Hides and restores the suggest keyboard around div stories. With [classId] 0 it drives the
 * standalone suggest, otherwise the lite one.
 */
class StandaloneSuggestViewControllerImplObserver(
    val observable: DivStoriesVisibilityObservable,
    val controller: StandaloneSuggestViewController,
    val classId: Int
) : `DivStoriesVisibilityObservable$Observer` {

    /**
     * The keyboard returns only when the parameter is on and the suggest is still shown. The
     * standalone branch also requires the NTP controller state to report the suggest as shown.
     */
    override fun onCloseAnimationFinished() {
        when (classId) {
            0 -> {
                val viewController = controller as FeedbackFormStateController
                if (ConfigCore.getParam(Features.DIV_IN_SUGGEST, "show_suggest_on_return_from_stories", false)
                    && ((viewController.uiScope as com.yandex.yatagan.Lazy<*>).get() as NtpViewControllerImpl)
                        .state.isSuggestShown()
                ) {
                    val keyboardListener: SuggestViewControllerBase =
                        viewController.keyboardListener as SuggestViewSuggestSdkController
                    // The isShown check keeps showKeyboard from running on a suggest that is not
                    // displayed.
                    if (keyboardListener.isShown()) {
                        (keyboardListener.mSuggestViewWrapper.getView() as SuggestView).showKeyboard()
                    }
                }
            }
            else -> {
                val suggestViewController: SuggestViewControllerBase =
                    (controller as StandaloneSuggestLiteViewControllerImpl).suggestViewController
                if (ConfigCore.getParam(Features.DIV_IN_SUGGEST, "show_suggest_on_return_from_stories", false)
                    && suggestViewController.isShown() && suggestViewController.isShown()
                ) {
                    (suggestViewController.mSuggestViewWrapper.getView() as SuggestView).showKeyboard()
                }
            }
        }
    }

    /**
     * Only the change to visible acts here, and becoming invisible leaves the keyboard as it is,
     * so restoring it is left to onCloseAnimationFinished.
     */
    override fun onDivStoriesVisibilityChanged() {
        when (classId) {
            0 -> {
                if (observable.isVisible) {
                    val keyboardListener: SuggestViewControllerBase =
                        (controller as FeedbackFormStateController).keyboardListener as SuggestViewSuggestSdkController
                    // The keyboard is hidden only when the suggest is shown, so a closed suggest
                    // is not touched.
                    if (keyboardListener.isShown()) {
                        (keyboardListener.mSuggestViewWrapper.getView() as SuggestView).hideKeyboard(false, null, false)
                    }
                }
            }
            else -> {
                if (observable.isVisible) {
                    val suggestViewController: SuggestViewControllerBase =
                        (controller as StandaloneSuggestLiteViewControllerImpl).suggestViewController
                    if (suggestViewController.isShown()) {
                        (suggestViewController.mSuggestViewWrapper.getView() as SuggestView)
                            .hideKeyboard(false, null, false)
                    }
                }
            }
        }
    }

    /**
     * Because && short-circuits, with the parameter on, hideSuggest is never called. With it off,
     * onCancel runs only when hideSuggest returns true.
     */
    override fun onOpenAnimationFinished() {
        when (classId) {
            0 -> {
                val viewController = controller as FeedbackFormStateController
                if (!ConfigCore.getParam(Features.DIV_IN_SUGGEST, "show_suggest_on_return_from_stories", false)
                    && viewController.hideSuggest("client_special")
                ) {
                    (viewController.attachmentsController as BroSuggestCallbacks).onCancel()
                }
            }
            else -> {
                // The lite path hides with reason "reset" and cancels through its own
                // yandexSearchSuggestCallbacks, not through the attachments controller.
                val liteController = controller as StandaloneSuggestLiteViewControllerImpl
                if (!ConfigCore.getParam(Features.DIV_IN_SUGGEST, "show_suggest_on_return_from_stories", false)
                    && liteController.hideSuggest("reset")
                ) {
                    liteController.yandexSearchSuggestCallbacks.onCancel()
                }
            }
        }
    }
}
