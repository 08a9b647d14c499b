package ru.yandex.searchplugin.translate

import com.yandex.android.websearch.SearchappUserAgentProvider
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies

/**
 * The user agent that the translate screens send, taken from the search app's user agent provider
 * that the translate dependencies hold.
 */
class TranslateUserAgentProvider(private val dependencies: SearchAppTranslateComponentDependencies) {

    val userAgent: String?
        get() = (dependencies.userAgentProvider.get() as SearchappUserAgentProvider).getBaseUserAgent()
}
