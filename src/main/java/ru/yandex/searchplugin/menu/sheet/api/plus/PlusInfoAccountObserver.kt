/*
 * Passes each portal account change to the owner's setPlusInfo via toPlusInfo; a null event or one
 * that is not a PortalAccountEvent throws.
 */
package ru.yandex.searchplugin.menu.sheet.api.plus

import com.yandex.browser.base.observer.Event
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountObserver

class PlusInfoAccountObserver(private val owner: BottomSheetPlusApiImpl) :
    PortalAccountObserver {
    override fun onEvent(event: Event?) {
        val accountEvent: PortalAccountEvent? = event as PortalAccountEvent?
        owner.setPlusInfo(BottomSheetPlusApiImpl.toPlusInfo(accountEvent!!.newAccount))
    }
}
