package com.yandex.suggest.omnibox

/**
 * Sees a click on the omnibox action button first; true consumes the click.
 */
fun interface OmniboxActionButtonClickInterceptor {
    fun onInterceptClick(): Boolean
}
