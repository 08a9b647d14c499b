/*
 * Reads navigation suggest metadata on top of the base reader, handling counter URL, rating,
 * warnings, age, disclaimer and suggestion keys. Any other key goes to the base fields and is
 * skipped there when unknown.
 */
package com.yandex.suggest.json;

import android.net.Uri;
import android.text.Html;
import android.util.JsonReader;

import com.yandex.suggest.model.base.Rating;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.io.IOException;

class SuggestJsonReaderNavMeta extends SuggestJsonReaderBaseMeta<NavigationSuggestMeta, NavigationSuggestMeta.Builder> {

    /**
     * A single shared instance holds no state; each read uses a fresh builder.
     */
    public static final SuggestJsonReaderNavMeta INSTANCE = new SuggestJsonReaderNavMeta();

    @Override
    public NavigationSuggestMeta.Builder createMetaBuilder() {
        return new NavigationSuggestMeta.Builder();
    }

    @Override
    public void readField(final JsonReader reader, final NavigationSuggestMeta.Builder metaBuilder,
                          final String name) throws IOException {

        switch (name) {
            case "linkht":
                // The value arrives percent-encoded and is decoded before it is parsed into a URI.
                metaBuilder.setShowCounterUrl(Uri.parse(Uri.decode(reader.nextString())));
                break;
            case "rating":
                // Navigation ratings carry only text and no color.
                metaBuilder.setRating(new Rating(reader.nextString(), null));
                break;
            case "expand_warn":
                metaBuilder.mWarnExpanded = reader.nextBoolean();
                break;
            case "age":
                metaBuilder.setAge(reader.nextString());
                break;
            case "disclaimer":
                metaBuilder.mDisclaimer = reader.nextString();
                break;
            case "warn":
                // The warning arrives as HTML and is stored as plain text, with markup removed and
                // entities resolved.
                metaBuilder.setWarn(Html.fromHtml(reader.nextString(), Html.FROM_HTML_MODE_LEGACY).toString());
                break;
            case "warnlen": {
                // values outside 0..2 fall back to 0
                int warnLengthInt = reader.nextInt();
                // For example, 2 is kept while 5 and -1 both become 0.
                boolean needIgnore = warnLengthInt < 0 || warnLengthInt > 2;
                metaBuilder.setWarnLen(needIgnore ? 0 : warnLengthInt);
                break;
            }
            case "suggestion":
                metaBuilder.mSuggestion = reader.nextString();
                break;
            default:
                super.readField(reader, metaBuilder, name);
                break;
        }
    }
}
