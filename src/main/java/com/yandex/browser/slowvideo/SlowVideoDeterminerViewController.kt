/*
 * Shows, updates and hides a slow-video notification, driven by calls from its delegate base
 * class. The notification controller is resolved once, lazily. It comes from the generic component
 * provider, or from the custom-tab provider if the first yields nothing. showOrUpdateInfobar acts
 * only when the preference is enabled: it builds the notification data, stores it under the active
 * tab id and passes it to the view. Both buttons hide the view first. The action button then
 * forwards to a native call, while the cross closes the infobar and any open context menu.
 */
package com.yandex.browser.slowvideo

import J.N
import android.view.View
import android.widget.PopupWindow
import com.yandex.browser.commonui.menu.context.CommonContextMenu
import com.yandex.browser.config.Config
import com.yandex.browser.di.CustomTabSlowVideoDeterminerComponentProvider
import com.yandex.browser.di.SlowVideoDeterminerComponentProvider
import com.yandex.browser.lib.slowvideo.NotificationDataImpl
import com.yandex.browser.lib.slowvideo.SlowVideoNotificationController
import com.yandex.browser.lib.slowvideo.di.SlowVideoDeterminerComponent
import com.yandex.browser.lib.slowvideo.omnibarpanel.tab.ActiveTabIdProvider
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.tabs.nativeui.SwipeTabMap
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

internal class SlowVideoDeterminerViewController(
    internal val genericComponentProvider: Optional<SlowVideoDeterminerComponentProvider>,
    internal val customTabComponentProvider: Optional<CustomTabSlowVideoDeterminerComponentProvider>,
    private val preferencesManager: PreferencesManager,
) : SlowVideoDeterminerViewControllerDelegate() {

    /**
     * Resolved on first access and cached; if neither provider yields a controller it stays null,
     * and every method here then does nothing.
     */
    private val controller: SlowVideoNotificationController? by lazy {
        ((genericComponentProvider.orNull()?.`component$delegate` as Lazy<*>?)?.value as SlowVideoDeterminerComponent?)
            ?.slowVideoDeterminerController?.value as SlowVideoNotificationController?
            ?: ((customTabComponentProvider.orNull()?.`component$delegate` as Lazy<*>?)?.value as SlowVideoDeterminerComponent?)
                ?.slowVideoDeterminerController?.value as SlowVideoNotificationController?
    }

    override fun closeInfobar() {
        val value = controller
        if (value != null) {
            val menuController: WebSearcher = value.menuController
            // Any open context menu is dismissed before its reference is cleared, so the menu does
            // not stay on screen after the infobar hides.
            val menu: PopupWindow? = menuController.mTabScopedGroup as CommonContextMenu?
            menu?.dismiss()
            menuController.mTabScopedGroup = null
            value.controller.hideView()
        }
    }

    override fun showOrUpdateInfobar(notFoundAutoplayTag: Boolean, showOpenInSearchBtn: Boolean) {
        // With the preference off, neither the per-tab map nor the view is touched, so an infobar
        // already shown stays as it is.
        if (preferencesManager.slowVideoNotificationEnabled.retrieve() as Boolean) {
            val value = controller
            if (value != null) {
                val actionCallback: () -> Unit = this::onActionClicked
                val crossCallback: () -> Unit = this::onCrossClicked
                val onClose: () -> Unit = { closeInfobar() }
                val viewController = value.controller
                val onAction: () -> Unit = {
                    value.controller.hideView()
                    actionCallback()
                }
                // The cross reaches closeInfobar twice, once through crossCallback and once
                // through onClose; on the second pass the menu reference is already null.
                val onCross: (View) -> Unit = {
                    value.controller.hideView()
                    crossCallback()
                    onClose()
                }
                Config.isBrowser()
                val data = NotificationDataImpl(
                    onAction,
                    onCross,
                    if (notFoundAutoplayTag) R.string.slow_video_determiner_notification_load_fail_text
                    else R.string.slow_video_determiner_notification_load_slow_text,
                    if (showOpenInSearchBtn) R.string.slow_video_determiner_notification_open_btn
                    else R.string.slow_video_determiner_notification_search_btn
                )
                // Remember the notification state for the active tab
                val id = (viewController.c as ActiveTabIdProvider).id
                // Without an active tab id the data is still shown but is not remembered for any
                // tab.
                if (id != null) {
                    (viewController.e as SwipeTabMap).swipeListMap.put(id, data)
                }
                viewController.updateViewState(data)
            }
        }
    }

    private fun onCrossClicked() {
        closeInfobar()
    }

    private fun onActionClicked() {
        // The native call happens only while a nonzero native pointer is set; otherwise clicking
        // the action only hides the view.
        if (mNativePtr != 0L) {
            N.MEkp2e3d(mNativePtr)
        }
    }
}
