package com.yandex.browser.lib.tab.impl.group.history

/** Where an active tab group change came from; callers pass the plain int value. */
@Retention(AnnotationRetention.SOURCE)
annotation class ChangeSource {
    companion object {
        const val NTP = 1
        const val TAB_LIST = 2
    }
}
