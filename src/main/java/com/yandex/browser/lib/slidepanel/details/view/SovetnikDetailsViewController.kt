/*
 * Shows and hides the details panel and keeps the keyboard, back-key focus, accessibility and
 * notifications in step with it. Two callbacks registered at construction record the current
 * state, its initiator and the active content view. changeVisibility reads the content view's mode
 * to choose which of the web and flex containers stays visible. Only a real change in the root's
 * visibility goes on to set up focus, mark other visible views inaccessible while showing or
 * restore them on hide, and pause or resume notifications under one key.
 */
package com.yandex.browser.lib.slidepanel.details.view

import android.view.View
import android.view.ViewGroup
import com.yandex.alice.storage.DateFormatter
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.observe
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.notifications.YandexEnvironmentOptions
import com.yandex.browser.popup.TotalSyncRuntimeConditions
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.utils.ExternalOptional
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

internal class SovetnikDetailsViewController(
    activeDetailsStateController: ActiveDetailsStateController,
    internal val detailsState: DetailsViewStateController,
    private val viewProvider: SovetnikDetailsViewProvider,
    private val backPressHandler: BackPressHandler,
    private val flexViewController: DateFormatter,
    private val webViewController: SearchV2ModeFacadeFactory,
    private val totalSyncRuntimeConditions: TotalSyncRuntimeConditions,
    private val accessibilityManagerController: ExternalOptional<AccessibilityManagerController>,
    private val keyboardController: Lazy<KeyboardController>,
    private val notificationsSuspender: NotificationsSuspender,
    private val orientationController: OrientationController,
    private val fullScreenStateController: Optional<*>,
) {

    /**
     * Last state reported by the active-state controller. It is only ever written here.
     */
    private var currentState: DetailsViewState? = null
    /**
     * Set from each state update. The orientation listener checks it and clears it before closing.
     */
    internal var activeDetailsSource: Initiator? = null
    /**
     * Latest content view from the provider. Its mode picks the container to show, and null skips
     * the container switch.
     */
    internal var activeContentView: SovetnikDetailsContentView? = null
    private val orientationChangeListener = OrientationController.Listener {
        // Closes only when the listener reports 1 and the details were opened by the portrait
        // indicator. The close is issued with Initiator.DETAILS.
        if (it == 1 && activeDetailsSource == Initiator.PORTRAIT_INDICATOR) {
            activeDetailsSource = null
            detailsState.closeDetails(Initiator.DETAILS)
        }
    }

    init {
        // Both callbacks only store values. Nothing on screen changes until changeVisibility runs.
        activeDetailsStateController.observe { state, source ->
            currentState = state
            activeDetailsSource = source
        }

        viewProvider.addListener { contentView ->
            activeContentView = contentView
        }
    }

    /**
     * Method to show/hide [DetailsViewState].
     *
     * @param show - show current state if true, else hide.
     */
    fun changeVisibility(show: Boolean) {
        val activeContentViewType = activeContentView?.mode

        // This block runs before the early return, so showing when the root is already visible
        // still swaps the containers and hides the keyboard.
        if (show && activeContentViewType != null) {
            // hide not active Views. Only animated view on top
            val (animated, hide) = when (activeContentViewType) {
                // Pairs are (kept visible, hidden): web mode keeps the web container and sets the
                // flex one to GONE, and flex mode does the reverse.
                ContentMode.WEB -> viewProvider.webContainer to viewProvider.flexContainer
                ContentMode.FLEX -> viewProvider.flexContainer to viewProvider.webContainer
            }

            animated.visibility = View.VISIBLE
            hide.visibility = View.GONE
            // hide keyboard
            keyboardController.get().hideKeyboard(false)
        }
        // Compared with the root's actual visibility, so a repeated call with the same flag stops
        // here and doesn't pause or resume notifications twice.
        val isShown = viewProvider.detailsRoot.visibility == View.VISIBLE

        if (isShown == show) return

        viewProvider.detailsRoot.visibility = if (show) View.VISIBLE else View.GONE

        // re-setup focus for back key handling if the helper is bound to this view
        val view = backPressHandler.viewProvider.view
        val backKeyPressedHelper = backPressHandler.backKeyPressedHelper
        // Focus is set up again only when a helper exists and is bound to the same view the
        // back-press handler provides.
        if (backKeyPressedHelper != null) {
            view.visibility
            if (view == backKeyPressedHelper.vinsDirectiveKind as ViewGroup) {
                backKeyPressedHelper.setupFocus()
            }
        }

        val optional = accessibilityManagerController.optional
        // Without an accessibility controller, notifications are neither paused nor resumed, since
        // both calls sit inside this branch.
        if (optional.isPresent) {
            optional.get().apply {
                if (show) {
                    // Pause and resume use the same key, so the pause from a show is lifted by the
                    // next hide.
                    notificationsSuspender.pause(YandexEnvironmentOptions.SOVETNIK_DETAILS_SHOWN)

                    makeInaccessibleAllVisibleView(InaccessibilitySource.SOVETNIK_DETAILS)
                } else {
                    restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.SOVETNIK_DETAILS)

                    notificationsSuspender.resume(YandexEnvironmentOptions.SOVETNIK_DETAILS_SHOWN)
                }
            }
        }

        // Hiding always drops the keyboard. Showing hid it earlier only when a content view was
        // active.
        if (!show) {
            // hide keyboard if hide DetailsView
            keyboardController.get().hideKeyboard(false)
        }
    }
}
