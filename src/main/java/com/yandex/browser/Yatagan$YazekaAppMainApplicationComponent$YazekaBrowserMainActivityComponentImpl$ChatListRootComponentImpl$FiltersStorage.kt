package com.yandex.browser

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat list's filters storage: value holds the active filter, type the filter list. Moved,
 * body unchanged, out of com.yandex.div.DivSizeTrait (classId 2).
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$ChatListRootComponentImpl$FiltersStorage` {
    @JvmField
    val value: Any? = MutableStateFlow<Any?>(null)

    @JvmField
    var type: Any? = MutableStateFlow(emptyList<Any>())
}
