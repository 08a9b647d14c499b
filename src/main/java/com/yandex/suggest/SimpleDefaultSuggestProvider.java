/*
 * Trims the query and makes a NavigationSuggest when the optional UrlConverter turns the text into
 * a uri. Otherwise it makes a TextSuggest with a search uri. Both carry the source "Default" and
 * the matching log data from DefaultSuggestProvider.
 */
package com.yandex.suggest;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.TextSuggest;

import java.util.Collections;

/**
 * The default suggest of a text: a link when the text is a url, else a search for it; none for
 * an empty text.
 */
public class SimpleDefaultSuggestProvider implements DefaultSuggestProvider {
    private static final String DEFAULT_SRC = "Default";

    @Nullable
    private final UrlConverter mUrlConverter;

    public SimpleDefaultSuggestProvider(@Nullable final UrlConverter urlConverter) {
        mUrlConverter = urlConverter;
    }

    @Nullable
    @Override
    public FullSuggest getDefaultSuggest(@NonNull final String query) {
        // The emptiness check runs on the untrimmed query. Later steps use only the trimmed text.
        if (SuggestHelper.isQueryEmpty(query)) {
            return null;
        }
        final String text = query.trim();
        final Uri url = mUrlConverter != null ? mUrlConverter.convertToUri(text) : null;
        if (url != null) {
            return new NavigationSuggest(text, "", 0.0d, text, url, "", Collections.<String, String>emptyMap(),
                    DEFAULT_SRC, DEFAULT_SRC, DEFAULT_NAV_DATA_FOR_LOG, null, -1, BaseSuggest.STR_UNIQUE_ID_UNKNOWN,
                    false, false);
        }
        // The trimmed text is the title and feeds SuggestHelper.makeSearchUri.
        return new TextSuggest(text, 0.0d, SuggestHelper.makeSearchUri(text), DEFAULT_SRC, DEFAULT_SRC,
                DEFAULT_TEXT_DATA_FOR_LOG, false, true, null);
    }
}
