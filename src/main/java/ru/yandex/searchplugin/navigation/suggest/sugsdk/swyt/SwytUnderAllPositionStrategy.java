/*
 * Chooses where an extra suggest goes in a source result, as a variant of the under-word strategy.
 * It returns -1 when the query is null, is blank, cannot be converted to a URI, or matches a text
 * suggest. Otherwise it returns the size of the suggest list, so the item lands after every
 * suggest.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.swyt;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.UrlConverter;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.swyt.position.SwytUnderWordPositionStrategy;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import kotlin.text.StringsKt;

public final class SwytUnderAllPositionStrategy extends SwytUnderWordPositionStrategy {
    public SwytUnderAllPositionStrategy(UrlConverter urlConverter) {
        super(urlConverter);
    }

    @Override
    public final int getPosition(String currentQuery, SuggestsSourceResult sourceResult) {
        SuggestsContainer resultSuggests = sourceResult.mSuggestsContainer;
        // This is a read-only view over the same list whose size is returned at the end.
        List<BaseSuggest> reply = Collections.unmodifiableList(resultSuggests.mSuggests);
        int index;
        // urlConverter is the field inherited from the parent class, filled through the
        // constructor.
        if (currentQuery != null && !StringsKt.isBlank(currentQuery) && urlConverter.convertToUri(currentQuery) != null) {
            String trimmedQuery = StringsKt.trim(currentQuery).toString();
            BaseSuggest sameTextSuggest = null;
            for (BaseSuggest suggest : reply) {
                // The comparison ignores case and uses the trimmed query. For example, the query "
                // Example.com " matches a text suggest "example.com", and the method returns -1.
                if (SuggestHelper.isTextSuggest(suggest) && StringsKt.equals(suggest.mText, trimmedQuery, true)) {
                    sameTextSuggest = suggest;
                    break;
                }
            }
            if (sameTextSuggest == null) {
                // Position right after the last word suggest
                int lastWordIndex = -1;
                // This walks backward from the end. nextIndex after previous() gives the index of
                // the suggest just read. If no word suggest exists, lastWordIndex stays -1 and
                // index becomes 0.
                ListIterator<BaseSuggest> iterator = reply.listIterator(reply.size());
                while (iterator.hasPrevious()) {
                    if (SuggestHelper.isWordSuggest(iterator.previous())) {
                        lastWordIndex = iterator.nextIndex();
                        break;
                    }
                }
                index = lastWordIndex + 1;
            } else {
                index = -1;
            }
        } else {
            index = -1;
        }
        // In this branch index is never -1, because lastWordIndex is at least -1. For suggests
        // word, word, nav, lastWordIndex is 1 and index is 2, yet the method returns 3, the list
        // size.
        if (index == -1) {
            return index;
        }
        return resultSuggests.mSuggests.size();
    }
}
