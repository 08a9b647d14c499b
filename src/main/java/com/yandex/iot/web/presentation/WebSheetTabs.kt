package com.yandex.iot.web.presentation

import com.yandex.browser.iot.ui.IotWebInterface

/**
 * The tabs a web sheet has opened, in opening order. Each tab comes from the sheet's injected web
 * interface provider and gets the sheet's window-close listener.
 */
internal class WebSheetTabs(private val fragment: WebSheetFragment) {

    /** The open tabs (the sheet's callers read them under this name). */
    @JvmField
    val empty = ArrayList<IotWebInterface>()

    fun createTab(): IotWebInterface =
        fragment.webInterfaceProvider.invoke().also {
            it.windowCloseListener = `WebSheetFragment$$ExternalSyntheticLambda2`(fragment)
            empty.add(it)
        }
}
