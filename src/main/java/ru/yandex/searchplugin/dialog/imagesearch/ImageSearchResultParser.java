/*
 * Turns the HTTP response of an image upload into an ImageSearchResult. parse accepts only a 200
 * response. It then reads the body through a Moshi instance whose String adapter is replaced by
 * the nested streaming adapter, so the whole JSON body becomes one cbir id string. The base URL,
 * language and l10n values given to the constructor go unchanged into the result.
 */
package ru.yandex.searchplugin.dialog.imagesearch;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.ResponseParseException;
import com.yandex.android.websearch.net.Result;

import java.io.IOException;
import java.net.HttpURLConnection;

import okio.BufferedSource;

public final class ImageSearchResultParser implements Parser {
    public final String mBaseUrl;
    public final String mLang;
    public final String mL10n;
    public final Moshi mMoshi;

    public ImageSearchResultParser(final String baseUrl, final String lang, final String l10n) {
        mBaseUrl = baseUrl;
        mLang = lang;
        mL10n = l10n;

        Moshi.Builder moshiBuilder = new Moshi.Builder();
        // Registering the adapter for String.class makes mMoshi.adapter(String.class) in parse
        // return this adapter instead of Moshi's built-in string adapter.
        moshiBuilder.add(String.class, new CbirIdJsonUploadLinkAdapter());
        mMoshi = moshiBuilder.build();
    }

    @Override
    public final Result parse(BufferedSource content, int responseCode, HttpHeaders$Mutable headers) throws IOException {
        // Any code other than 200, including other 2xx codes, fails before the body is read.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new ResponseParseException(responseCode);
        }
        JsonAdapter<String> jsonAdapter = mMoshi.adapter(String.class);

        String cbirId = jsonAdapter.fromJson(content);
        // Null comes back when the document ends without both fields, so a partial id is reported
        // as a parse error rather than returned.
        if (cbirId == null) {
            throw new ResponseParseException("cbirId not found");
        }
        return new ImageSearchResult(mBaseUrl, cbirId, mLang, mL10n);
    }

    /**
     * Walks the whole document and builds the cbir id as "image_shard/image_id".
     */
    public static final class CbirIdJsonUploadLinkAdapter extends JsonAdapter<String> {

        @Override
        public final String fromJson(JsonReader reader) throws IOException {
            String imageId = null;
            String imageShard = null;
            // The loop ignores nesting and steps through every token in order, so both fields are
            // found at any depth, and a later match overwrites an earlier one.
            while (true) {
                JsonReader.Token token = reader.peek();
                switch (token) {
                    // Scalar values whose name was not matched are passed to nextString and the
                    // result is dropped, which keeps the walk moving.
                    case NUMBER:
                    case STRING:
                    case BOOLEAN:
                    case NULL:
                        reader.nextString();
                        break;
                    case NAME:
                        String name = reader.nextName();
                        // The value type is checked before reading: image_id must be a string and
                        // image_shard a number. On a mismatch or any other name the value stays
                        // unread and is handled as an ordinary token on the next pass.
                        if ("image_id".equals(name) && reader.peek() == JsonReader.Token.STRING) {
                            imageId = reader.nextString();
                        } else if ("image_shard".equals(name) && reader.peek() == JsonReader.Token.NUMBER) {
                            // nextString returns the number as text, so a shard of 3 becomes "3"
                            // without numeric conversion.
                            imageShard = reader.nextString();
                        }
                        break;
                    case BEGIN_ARRAY:
                        reader.beginArray();
                        break;
                    case END_ARRAY:
                        reader.endArray();
                        break;
                    case BEGIN_OBJECT:
                        reader.beginObject();
                        break;
                    case END_OBJECT:
                        reader.endObject();
                        break;
                    case END_DOCUMENT:
                        // For {"image_id":"abc","image_shard":3} the result is "3/abc"; if either
                        // field is absent the caller gets null.
                        if (imageId != null && imageShard != null) {
                            return imageShard + '/' + imageId;
                        }
                        return null;
                }
            }
        }

        @Override
        public final void toJson(JsonWriter writer, String value) {
            // The adapter only reads, so any attempt to serialize a String through this Moshi
            // instance throws.
            throw new UnsupportedOperationException();
        }
    }

}
