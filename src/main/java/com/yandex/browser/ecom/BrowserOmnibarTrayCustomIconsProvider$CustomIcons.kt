package com.yandex.browser.ecom

import com.yandex.browser.di.DivSovetnikComponentProvider
import com.yandex.browser.lib.slidepanel.di.DivSovetnikComponent
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController

/**
 * Finds the sovetnik's custom tray icons controller on first use; moved out of
 * com.yandex.browser.config.DeferredFunction (kind 21).
 */
class `BrowserOmnibarTrayCustomIconsProvider$CustomIcons`(private val receiver: BrowserOmnibarTrayCustomIconsProvider) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any missing link in the chain (provider, component or controller) gives
        // NO_CUSTOM_ICONS rather than null.
        val divSovetnikComponentProvider =
            receiver.divSovetnikComponent.value as DivSovetnikComponentProvider?
        if (divSovetnikComponentProvider != null) {
            val component: DivSovetnikComponent? = divSovetnikComponentProvider.component
            if (component != null) {
                val customIconsController = component.trayIconsController.value as CustomIconsController?
                if (customIconsController != null) {
                    return customIconsController
                }
            }
        }
        return CustomIconsController.NO_CUSTOM_ICONS
    }
}
