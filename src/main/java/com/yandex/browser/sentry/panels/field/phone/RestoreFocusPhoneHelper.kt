package com.yandex.browser.sentry.panels.field.phone

import com.yandex.browser.activator.Activator
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.config.isBrowser
import com.yandex.browser.popup.interactions.DraggableMenuInteractionObserver
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.sliding.MenuExpandController
import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField
import yads.ThrowHelper

/**
 * Keeps the phone input field's focus across the menu (the merged ScaffoldUpdate's kind 4, moved
 * here): scaffold is the activator, shared the input field, and refreshing records whether the
 * field held focus when the menu was about to show or expand.
 */
class RestoreFocusPhoneHelper(
    scaffold: Activator,
    events: MenuControllerEvents,
    facade: MenuFacade,
    controller: MenuExpandController,
    shared: MobileYandexInputField
) {
    @JvmField
    var scaffold: Any? = scaffold

    @JvmField
    var shared: Any? = shared

    @JvmField
    var refreshing = false

    init {
        events.addObserver(`RestoreFocusPhoneHelper$ShowMenuObserver`(this))
        facade.addExpandRequestObserver(DraggableMenuInteractionObserver(this, 3))
        controller.addStateObserver(RestoreFocusMenuExpandListener(this, controller))
    }

    fun restoreFocusIfNeeded() {
        val activator = scaffold as Activator
        if (isBrowser && activator.isActive && !activator.mIsDeactivationInProgress && refreshing) {
            ThrowHelper.throwUnsupported("getText is not implemented in Bro-PP. Implement it, if really needed.")
        }
    }
}
