package com.yandex.suggest.omnibox

/**
 * Asked on each action button click; true means an interceptor consumed the click.
 */
fun interface OmniboxActionButtonClickInterceptorRegistry {
    fun tryToIntercept(): Boolean
}
