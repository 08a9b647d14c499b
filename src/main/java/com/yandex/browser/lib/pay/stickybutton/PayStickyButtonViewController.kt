package com.yandex.browser.lib.pay.stickybutton

import android.view.View

import com.yandex.browser.pay.stickybutton.YandexPayButtonHolder
import com.yandex.browser.tabs.controls.BrowserBottomControlExtraPartRegistryImpl
import com.yandex.div.core.dagger.ExternalOptional

/**
 * Shows and hides the pay sticky button above the omnibar for [PayStickyButtonManager] (the role
 * the first commit gave the merged NavigationBarSystemState, under the slot names the manager
 * reads): [animator] holds the lazy button holder, [windowInsetsController] the switch that runs
 * a change without layout animation, [contrastEnforcer] the bottom control's extra-part registry
 * and [navBar] the omnibox collapse controller.
 */
class PayStickyButtonViewController(
    @JvmField val animator: Lazy<YandexPayButtonHolder>,
    @JvmField val windowInsetsController: ExternalOptional<*>,
    @JvmField val contrastEnforcer: Any,
    @JvmField val navBar: Any?,
) {
    /**
     * The reverse of the manager's show: the container goes and its height is no longer reserved
     * above the omnibar.
     */
    fun hide(animated: Boolean) {
        val container = animator.value.container
        if (animated) {
            container.visibility = View.GONE
        } else {
            windowInsetsController.runWithoutAnimation { container.visibility = View.GONE }
        }
        (contrastEnforcer as BrowserBottomControlExtraPartRegistryImpl)
            .registerOmniExtraHeight(0, "pay_sticky_button_id")
    }
}
