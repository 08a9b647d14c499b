/*
 * Base for suggest sources backed by the local search history. It holds the shown-item limits, a
 * deletability predicate, and the factory and log data used to create text suggests.
 * makeLocalSuggestsResult casts this to MigrationSource to get the history bundle, so it works
 * only in subclasses that are MigrationSource. It then builds one group of the newest entries that
 * start with the typed prefix.
 */
package com.yandex.suggest.history.source;

import android.util.LongSparseArray;

import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.helpers.Predicate;
import com.yandex.suggest.history.StorageException;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.TextSuggest;

import java.util.Locale;

public abstract class BaseHistorySource extends AsyncSuggestSource {
    public final SuggestFactoryImpl mSuggestFactory = new SuggestFactoryImpl("local_cache");
    public final DataForLog mDataForLog = new DataForLog("fulltext", "history", "local_cache".toLowerCase(Locale.US));
    public final int mShownItemsCountOnZero;
    public final int mShownItemsCount;
    public final boolean mShowSearchHistory;
    public final Predicate mIsDeletableSuggestPredicate;
        /**
         * @param shownItemsCountOnZero - количество отображаемых поисковых подсказок, при вводе пустого текста
         * @param shownItemsCount       - количество отображаемых поисковых подсказок, кроме ввода пустого текста
         */
    public BaseHistorySource(int shownItemsCountOnZero, int shownItemsCount,
                             boolean showSearchHistory, Predicate isDeletableSuggest) {
        mShownItemsCountOnZero = shownItemsCountOnZero;
        mShownItemsCount = shownItemsCount;
        mShowSearchHistory = showSearchHistory;
        if (isDeletableSuggest != null) {
            mIsDeletableSuggestPredicate = isDeletableSuggest;
        } else {
            // When no predicate is given, every suggest is deletable.
            mIsDeletableSuggestPredicate = suggest -> true;
        }
    }

    @Override
    public final boolean canDeleteSuggest(IntentSuggest suggest) {
        return mIsDeletableSuggestPredicate.test(suggest);
    }

    public final SuggestsSourceResult makeLocalSuggestsResult(final String query) throws StorageException {
        final LongSparseArray<String> history = ((MigrationSource) this).getHistoryBundle(false).mHistory;
        final SuggestsContainer.Builder containerBuilder = new SuggestsContainer.Builder("local_cache");
        SuggestsContainer.Group.GroupBuilder groupBuilder = null;
        boolean hasSuggests = false;

        final String processedQuery;
        if (query != null) {
            // A null query skips filtering, so every entry matches; a query of only spaces trims
            // to an empty string, and startsWith then accepts every non-null entry.
            processedQuery = query.trim().toLowerCase();
        } else {
            processedQuery = null;
        }

        // The zero-input limit applies when SuggestHelper judges the raw query empty; otherwise
        // the regular limit applies.
        final int itemsToShowCount = SuggestHelper.isQueryEmpty(query) ? mShownItemsCountOnZero : mShownItemsCount;
        // Entries are read newest first and the loop ends when the limit is used up, so with a
        // limit of 3 and 10 matches only the 3 most recent are shown; a limit of 0 yields none.
        for (int i = history.size() - 1, shownItems = itemsToShowCount; i >= 0 && shownItems > 0; i--) {
            final String historyItem = history.valueAt(i);

            if((processedQuery == null) || (historyItem != null && historyItem.startsWith(processedQuery))) {
                final TextSuggest suggest = mSuggestFactory.createTextSuggest(
                        historyItem,
                        "Pers_cache",
                        mDataForLog,
                        1.0,
                        true,
                        true,
                        null
                        );

                // The group is opened only on the first match, so a result with no matches has no
                // group and groupBuilder is never used while null.
                if (!hasSuggests) {
                    groupBuilder = containerBuilder.startGroup();
                    hasSuggests = true;
                }

                groupBuilder.addSuggest(suggest);

                shownItems--;
            }
        }

        if (hasSuggests) {
            groupBuilder.endGroup();
        }
        // The container is built even when empty, and the second argument is always null here.
        return new SuggestsSourceResult(containerBuilder.build(), null);
    }

}
