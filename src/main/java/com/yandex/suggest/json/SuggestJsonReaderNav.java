/*
 * Builds a navigation suggest from a positional array: four strings, then optional metadata read
 * by SuggestJsonReaderNavMeta. The suggest's type comes from the caller or, failing that, from the
 * meta.
 */
package com.yandex.suggest.json;

import android.net.Uri;
import android.util.JsonReader;

import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestFactoryExtended;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;
import com.yandex.suggest.utils.StringUtils;

import java.io.IOException;

public abstract class SuggestJsonReaderNav {

    public static NavigationSuggest readSuggest(final JsonReader reader,
                                                final SuggestFactoryExtended factory,
                                                @Nullable final String type) throws IOException {

        // Order matters: title, display title, subtitle and URL, each read as a string.
        final String title = reader.nextString();
        final String displayTitle = reader.nextString();
        final String displaySubtitle = reader.nextString();
        final String urlStr = reader.nextString();

        // The meta is null when the array ends here or the next value is not an object.
        final NavigationSuggestMeta meta = SuggestJsonReaderNavMeta.INSTANCE.readMeta(reader);

        // A type passed in by the caller overrides the meta's type.
        final String displayType = type == null ? (meta == null ? null : meta.mType) : type;

        // The weight is fixed at 0.0 and the log data comes from the meta.
        return new NavigationSuggest(title, displayTitle == null ? title : displayTitle, 0.0, displaySubtitle,
                Uri.parse(urlStr), null, null, factory.getSourceType(), StringUtils.capitalize(displayType),
                meta == null ? null : meta.mDataForLog, meta, -1, BaseSuggest.STR_UNIQUE_ID_UNKNOWN, false, false);
    }
}
