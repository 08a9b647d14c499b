package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.search.WebSearchSource;

/**
 * The exit process of a search from the suggest view: once the view is hidden, the result
 * listener is asked for the search.
 */
public final class SuggestViewControllerBase$OnHideExitProcess extends VisibleSuggestViewControllerState$ExitProcess {
    public final SuggestViewControllerBase controller;
    public final QueryArgs queryArgs;
    public final WebSearchSource webSearchSource;

    public SuggestViewControllerBase$OnHideExitProcess(SuggestViewControllerBase controller, QueryArgs queryArgs,
            WebSearchSource webSearchSource) {
        this.controller = controller;
        this.queryArgs = queryArgs;
        this.webSearchSource = webSearchSource;
    }

    @Override
    public final void onPostHide(SuggestViewController$SuggestViewResultListener suggestViewResultListener) {
        suggestViewResultListener.requestSearch(queryArgs, webSearchSource);
    }
}
