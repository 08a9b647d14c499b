/*
 * Extends the navigation meta reader with an "app_id" key, so turbo metadata reads every
 * navigation field plus the app id.
 */
package com.yandex.suggest.json;

import android.util.JsonReader;

import com.yandex.suggest.model.nav.NavigationSuggestMeta;
import com.yandex.suggest.model.nav.TurboAppSuggestMeta;

import java.io.IOException;

class SuggestJsonReaderTurboappMeta extends SuggestJsonReaderNavMeta {

    public static final SuggestJsonReaderTurboappMeta INSTANCE = new SuggestJsonReaderTurboappMeta();

    @Override
    public final NavigationSuggestMeta.Builder createMetaBuilder() {
        // Returning the turbo builder is what makes the casts in readField and in the turbo app
        // reader succeed.
        return new TurboAppSuggestMeta.Builder();
    }

    @Override
    public final void readField(final JsonReader reader, final NavigationSuggestMeta.Builder metaBuilder,
                                final String name) throws IOException {
        switch (name) {
            case "app_id":
                ((TurboAppSuggestMeta.Builder) metaBuilder).mAppId = reader.nextLong();
                break;
            default:
                super.readField(reader, metaBuilder, name);
        }
    }
}
