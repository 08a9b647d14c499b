package com.yandex.iot.web.presentation

/**
 * A web sheet tab's window-close listener: it holds the sheet the tab belongs to, and the tab
 * (IotWebInterface.closeContents) drops itself from that sheet when its page closes the window.
 */
class `WebSheetFragment$$ExternalSyntheticLambda2` internal constructor(
    @JvmField internal val `f$0`: WebSheetFragment
)
