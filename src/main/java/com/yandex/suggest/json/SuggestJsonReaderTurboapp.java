/*
 * Builds a turbo app suggest from the same four positional strings as a navigation suggest,
 * followed by turbo metadata. It picks a numeric type id from the capitalized meta type.
 */
package com.yandex.suggest.json;

import android.net.Uri;
import android.util.JsonReader;

import com.yandex.suggest.SuggestFactoryExtended;
import com.yandex.suggest.model.TurboAppSuggest;
import com.yandex.suggest.model.nav.TurboAppSuggestMeta;
import com.yandex.suggest.utils.StringUtils;

import java.io.IOException;

public abstract class SuggestJsonReaderTurboapp {

    public static TurboAppSuggest readTurboappSuggest(final JsonReader reader, final SuggestFactoryExtended factory)
            throws IOException {

        final String title = reader.nextString();
        final String displayTitle = reader.nextString();
        final String displaySubtitle = reader.nextString();
        final String urlStr = reader.nextString();

        // The cast holds because the turbo meta reader creates a TurboAppSuggestMeta builder.
        final TurboAppSuggestMeta meta = (TurboAppSuggestMeta) SuggestJsonReaderTurboappMeta.INSTANCE.readMeta(reader);

        String displayType;

        displayType = meta == null ? null : StringUtils.capitalize(meta.mType);

        int typeId;
        // Only the exact capitalized type "Turbo_cl" gives id 13; every other type, and a missing
        // meta, gives 14.
        if ("Turbo_cl".equals(displayType)) {
            typeId = 13;
        } else {
            typeId = 14;
        }

        // Turbo app suggests get weight 1.0, where navigation suggests get 0.0.
        return new TurboAppSuggest(title, displayTitle == null ? title : displayTitle, 1.0, displaySubtitle,
                Uri.parse(urlStr), null, null, factory.getSourceType(), displayType, typeId, meta, false);
    }
}
