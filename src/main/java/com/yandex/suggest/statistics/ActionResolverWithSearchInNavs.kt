/*
 * Makes a navigation suggest whose URL is a Yandex search URL count as a search action instead of
 * navigation. Only a NAV result for a NavigationSuggest with a non-null URL is reconsidered. All
 * other base results pass through unchanged.
 */
package com.yandex.suggest.statistics

import android.net.Uri

import com.yandex.suggest.BrowserSearchUrlResolver
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.NavigationSuggest

/**
 * {@link UseActionSuggestResolver} implementation that resolves a {@link NavigationSuggest}
 * with a Yandex search url as a search action
 */
class ActionResolverWithSearchInNavs(browserSearchUrlResolver: BrowserSearchUrlResolver) : UseActionSuggestResolver() {


    val urlResolver: UrlResolver = browserSearchUrlResolver;


    override fun resolveSuggestAction(suggest: BaseSuggest?): UseActionSuggestResolver.UseActionResolveResult {
        val initialAction = super.resolveSuggestAction(suggest)
        if (initialAction == UseActionSuggestResolver.UseActionResolveResult.NAV && suggest is NavigationSuggest) {
            val url: Uri? = suggest.mUrl
            // The cast holds because the field is only ever assigned from the
            // BrowserSearchUrlResolver constructor argument.
            if (url != null && (urlResolver as BrowserSearchUrlResolver).isYandexSearchUrl(url)) {
                return UseActionSuggestResolver.UseActionResolveResult.SEARCH
            }
        }
        return initialAction
    }
}
