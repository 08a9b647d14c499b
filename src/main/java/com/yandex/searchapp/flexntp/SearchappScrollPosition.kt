package com.yandex.searchapp.flexntp

/**
 * Where the new tab page is scrolled, as the page's position variable names it; a name with no
 * constant here reads as UNKNOWN.
 */
enum class SearchappScrollPosition {
    INITIAL,
    UNKNOWN,
}
