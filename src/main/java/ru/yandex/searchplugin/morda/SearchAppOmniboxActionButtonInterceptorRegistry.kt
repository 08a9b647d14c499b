package ru.yandex.searchplugin.morda

import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptor
import com.yandex.suggest.omnibox.OmniboxActionButtonClickInterceptorRegistry

/**
 * The app's interceptors of action button clicks, asked in the order they were added; the first
 * that returns true consumes the click.
 */
class SearchAppOmniboxActionButtonInterceptorRegistry : OmniboxActionButtonClickInterceptorRegistry {
    @JvmField
    val _interceptors = mutableListOf<OmniboxActionButtonClickInterceptor>()

    override fun tryToIntercept(): Boolean = _interceptors.any { it.onInterceptClick() }
}
