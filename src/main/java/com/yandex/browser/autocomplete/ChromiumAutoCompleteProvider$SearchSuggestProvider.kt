package com.yandex.browser.autocomplete

import com.yandex.browser.autocomplete.suggest.SuggestProvider
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.sentry.panels.autocomplete.phone.WhatYouTypedMatchFilter

/**
 * The provider of search suggests (match type 7). Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 9: vinsDirectiveKind held the engine
 * dispatcher, logger the errors reporter).
 */
class `ChromiumAutoCompleteProvider$SearchSuggestProvider`(
    @JvmField val vinsDirectiveKind: Any?,
    @JvmField val logger: Any?,
) : SuggestProvider {
    override fun provideSuggest(data: ChromiumMatchData): AutoCompleteMatch {
        val contents = data.contents
        return SearchSuggest(
            contents,
            data.matchType,
            (logger as DivErrorsReporterImpl).getDefaultSearchDestination(contents),
            data.contentsHighlightIndexes,
            data.rank,
            data.wizardImage,
            DivErrorsReporterImpl.getSecondContents(
                (vinsDirectiveKind as WhatYouTypedMatchFilter).filterDescription(data),
                data.wizardContent,
            ),
            data.hasFact,
            data.wizardAttribute,
            true,
        )
    }
}
