/*
 * Holds the collaborators a search controller needs, set once by the constructor and exposed as
 * public final fields; it has no behaviour of its own.
 */
package com.yandex.browser.speech;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.autocomplete.AutocompleteClidProvider;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.report.SearchReportManager;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.browser.search.QuerySourceParamAppender;
import com.yandex.yatagan.Optional;

public final class MakeSearchControllerImpl {
    public final AutocompleteClidProvider autocompleteClidProvider;
    public final Activator activator;
    public final TabPageFacade tabPageFacade;
    public final QuerySourceParamAppender querySourceParamAppender;
    public final BrowserSearchUriProviderForMainActivity searchUriProvider;
    public final SearchReportManager searchReportManager;
    public final UrlLoader urlLoader;
    /**
     * Raw Optional whose contents are not inspected here.
     */
    public final Optional mordaModeSearchUrlRewriter;

    /**
     * Accepts the concrete SearchAppTabPageFacade and SimpleUrlLoader but stores them under the
     * wider TabPageFacade and UrlLoader types; no argument is null-checked or validated.
     */
    public MakeSearchControllerImpl(SearchAppTabPageFacade tabPageFacade, SearchReportManager searchReportManager, BrowserSearchUriProviderForMainActivity searchUriProvider, AutocompleteClidProvider autocompleteClidProvider, QuerySourceParamAppender querySourceParamAppender, SimpleUrlLoader urlLoader, Activator activator, Optional mordaModeSearchUrlRewriter) {
        this.tabPageFacade = tabPageFacade;
        this.searchReportManager = searchReportManager;
        this.searchUriProvider = searchUriProvider;
        this.autocompleteClidProvider = autocompleteClidProvider;
        this.querySourceParamAppender = querySourceParamAppender;
        this.urlLoader = urlLoader;
        this.activator = activator;
        this.mordaModeSearchUrlRewriter = mordaModeSearchUrlRewriter;
    }
}
