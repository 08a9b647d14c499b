package com.yandex.browser.download.manager.ui

/**
 * Row kinds of the downloads list; the adapter uses the ordinal as the view type. The two fixed
 * rows (memory stats, filters) come first, and the last two kinds fill the rest of the list.
 */
enum class DownloadsViewTypes {
    MEMORY_STATS,
    FILTERS,
    ITEM,
    SEPARATOR,
}
