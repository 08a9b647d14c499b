/*
 * Holds the state used by UrlOpenTabBridge: the pending open source, the suggest session helper
 * that supplies a request id, a common reporter and an optional user actions counter. The static
 * set lists the sources that make the bridge attach suggest_reqid.
 */
package com.yandex.browser.report;

import com.yandex.app.report.SearchAppReporter;
import com.yandex.suggest.SuggestSessionLoggerHelper;
import com.yandex.yatagan.Optional;

import java.util.Arrays;
import java.util.HashSet;

public final class UrlOpenTabHelper {

    /**
     * Lookup is exact and case-sensitive, which is why "type" and "Type" are separate entries.
     */
    public static final HashSet<String> SUGGEST_SESSION_SOURCES = new HashSet<>(Arrays.asList(
            "omnibox.url.typed",
            "omnibox.history",
            "omnibox.url.suggest",
            "omnibox.suggest.typed",
            "omnibox.suggest",
            "omnibox.suggest.history",
            "type",
            "omnibox.suggest.alice_suggest",
            "omnibox.suggest.awyt",
            "omnibox.suggest.alice_history",
            "omnibox.suggest.alice_unknown",
            "omnibox.alice.typed",
            "Suggest",
            "Type"));

    public final SuggestSessionLoggerHelper mSuggestSessionHelper;
    public final SearchAppReporter mCommonReporter;
    public final Optional mUserActionsCounter;
    /**
     * The bridge reads "other" as no source set and resets to it after each logged open.
     */
    public String mSource = "other";

    public UrlOpenTabHelper(SuggestSessionLoggerHelper suggestSessionHelper,
            SearchAppReporter commonReporter,
            Optional userActionsCounter) {
        mSuggestSessionHelper = suggestSessionHelper;
        mCommonReporter = commonReporter;
        mUserActionsCounter = userActionsCounter;
    }

}
