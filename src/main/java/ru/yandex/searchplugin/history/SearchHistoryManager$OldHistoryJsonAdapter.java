/*
 * Reads a legacy JSON history into a map from query text to time by walking every token flatly
 * rather than binding to a fixed schema. Each object it enters resets the pending query and time.
 * A "json" field holds a JSON document inside a string, which is decoded through the shared
 * SearchHistoryManager.MOSHI String adapter, the title-extracting QueryJsonAdapter. A "date" field
 * is parsed with the lazily built date format or, failing that, as a plain long. When an object
 * closes with both parts set, the pair is stored; writing this format is unsupported.
 */
package ru.yandex.searchplugin.history;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okio.Okio;
import okio.RealBufferedSource;

public final class SearchHistoryManager$OldHistoryJsonAdapter extends JsonAdapter<Map<String, Long>> {
    /**
     * Lazily created value, cast to SimpleDateFormat when a "date" field is parsed, so the format
     * is built only if a date actually appears.
     */
    public final ThreadSafeLazy mDateFormat;

    public SearchHistoryManager$OldHistoryJsonAdapter() {
        mDateFormat = new ThreadSafeLazy(
                new MainRoot$$ExternalSyntheticLambda2(26),
                0);
    }

    @Override
    public final void toJson(final JsonWriter writer, final Map<String, Long> history) {
        // Read-only adapter: the legacy format is only ever parsed.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map<String, Long> fromJson(final JsonReader reader) throws IOException {
        // Stays empty when no object has both parts; a query seen twice keeps the time from its
        // last complete object, because put overwrites.
        final ArrayMap<String, Long> map = new ArrayMap<>(0);
        String query = null;
        long time = -1L;
        JsonReader.Token token;
        // Arrays and objects are entered at any depth, so entries nested inside outer arrays are
        // found without knowing the outer layout.
        do {
            token = reader.peek();
            switch (token) {
                case BEGIN_ARRAY: {
                    reader.beginArray();
                    break;
                }
                case END_ARRAY: {
                    reader.endArray();
                    break;
                }
                case BEGIN_OBJECT: {
                    reader.beginObject();
                    // Reset so a query or time from the previous object cannot pair with fields of
                    // this one.
                    query = null;
                    time = -1L;
                    break;
                }
                case END_OBJECT: {
                    // Both parts are required: -1 marks a missing time and a null or empty query
                    // is rejected, so {"date":"5"} alone adds nothing.
                    if (time != -1L && !TextUtils.isEmpty((CharSequence) query)) {
                        map.put(query, time);
                    }
                    reader.endObject();
                    break;
                }
                case NAME: {
                    final String nextName = reader.nextName();
                    if ("json".equals(nextName)) {
                        final String string = reader.nextString();
                        // The value is itself JSON text; for "{\"title\":\"weather\"}" the String
                        // adapter returns "weather", and a payload without a string title leaves
                        // the query unset so the object is not stored.
                        query = SearchHistoryManager.MOSHI.adapter(String.class).fromJson(new RealBufferedSource(Okio.source(new ByteArrayInputStream(string.getBytes("utf-8")))));
                        break;
                    }
                    if ("date".equals(nextName)) {
                        final String string2 = reader.nextString();
                        try {
                            // A string in the format's pattern becomes its epoch-millisecond time.
                            final Date parse = ((SimpleDateFormat) mDateFormat.impl.getValue()).parse(string2);
                            time = parse.getTime();
                            break;
                        }
                        catch (ParseException ignored) {
                            // Not a formatted date: the value is a raw timestamp
                            time = Long.parseLong(string2);
                            break;
                        }
                    }
                    // Other names leave their value to the next iteration: scalars are skipped by
                    // the default branch, while object or array values are entered like any
                    // others.
                    break;
                }
                case END_DOCUMENT: {
                    // Nothing to consume; the loop condition ends the scan here.
                    break;
                }
                default: {
                    reader.skipValue();
                    break;
                }
            }
        } while (token != JsonReader.Token.END_DOCUMENT);
        return map;
    }
}
