/*
 * Bundles the voice-input variables controller with suggest, tab page, search URI, clid,
 * query-source, reporting and URL-rewriting services in final fields. Its only code is the
 * constructor, which assigns each argument to its field in a different order from the parameter
 * list. The Optional rewriter and the Lazy clid provider are kept in their wrappers, not unwrapped
 * here.
 */
package com.yandex.searchapp.flexntp.voicesearch;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.autocomplete.AutocompleteClidProvider;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.report.SearchReportManager;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.browser.search.QuerySourceParamAppender;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;

public final class MordaVoiceInputHandler {

    public final AutocompleteClidProvider autocompleteClidProvider;
    /**
     * Kept inside Lazy, so nothing is taken from it here; a caller must call get to reach the
     * provider.
     */
    public final Lazy clidProvider;
    public final MordaFlexVoiceInputMordaVariablesControllerImpl flexVoiceInputMordaVariablesController;
    /**
     * Stored as an Optional, so the rewriter may be absent and a user has to check before using
     * it.
     */
    public final Optional mordaModeSearchUrlRewriter;
    public final QuerySourceParamAppender querySourceParamAppender;
    public final SearchReportManager searchReportManager;
    public final BrowserSearchUriProviderForMainActivity searchUriProvider;
    public final StandaloneSuggestViewControllerProvider suggestViewController;
    /**
     * Typed as the general TabPageFacade even though the constructor is given a
     * SearchAppTabPageFacade.
     */
    public final TabPageFacade tabPageFacade;

    /**
     * Assigns each argument as is, with no null checks; note that the Optional argument becomes
     * mordaModeSearchUrlRewriter.
     */
    public MordaVoiceInputHandler(MordaFlexVoiceInputMordaVariablesControllerImpl mordaFlexVoiceInputMordaVariablesControllerImpl, StandaloneSuggestViewControllerProvider standaloneSuggestViewControllerProvider, SearchAppTabPageFacade searchAppTabPageFacade, BrowserSearchUriProviderForMainActivity browserSearchUriProviderForMainActivity, AutocompleteClidProvider autocompleteClidProvider, QuerySourceParamAppender querySourceParamAppender, SearchReportManager searchReportManager, Optional optional, Lazy clidProvider) {
        this.flexVoiceInputMordaVariablesController = mordaFlexVoiceInputMordaVariablesControllerImpl;
        this.suggestViewController = standaloneSuggestViewControllerProvider;
        this.tabPageFacade = searchAppTabPageFacade;
        this.searchUriProvider = browserSearchUriProviderForMainActivity;
        this.autocompleteClidProvider = autocompleteClidProvider;
        this.querySourceParamAppender = querySourceParamAppender;
        this.searchReportManager = searchReportManager;
        this.mordaModeSearchUrlRewriter = optional;
        this.clidProvider = clidProvider;
    }
}
