package ru.yandex.searchplugin.lib.ntp.suggest

/**
 * The screens every app has: the new tab page, a search results page and any other page. The
 * pages carry their url, so a new url is a new screen.
 */
sealed interface DefaultSuggestScreenType : SuggestScreenType {
    data object Ntp : DefaultSuggestScreenType

    data class Serp(val url: String) : DefaultSuggestScreenType

    data class Browsing(val url: String) : DefaultSuggestScreenType
}
