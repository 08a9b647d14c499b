package com.yandex.browser.autocomplete;

import com.yandex.browser.autocomplete.suggest.SuggestProvider;
import com.yandex.browser.div.DivErrorsReporterImpl;

/**
 * The provider of match type 13: a search suggest with the match's own destination URL and
 * description. Moved, body unchanged, out of com.google.mlkit.common.internal.zzfApp (classId 12).
 */
public final class ChromiumAutoCompleteProvider$DirectSearchSuggestProvider implements SuggestProvider {
    @Override
    public AutoCompleteMatch provideSuggest(ChromiumMatchData data) {
        return new SearchSuggest(data.contents, data.matchType, data.destinationUrl, data.contentsHighlightIndexes, data.rank, data.wizardImage, DivErrorsReporterImpl.getSecondContents(data.description, data.wizardContent), data.hasFact, data.wizardAttribute, true);
    }
}
