/*
 * Extracts a query string from JSON by scanning tokens in document order and returning the value
 * of the first "title" name whose value is a string, at any nesting depth. SearchHistoryManager
 * registers it for String, so the legacy history adapter uses it to decode each nested "json"
 * payload. Serializing is unsupported.
 */
package ru.yandex.searchplugin.history;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class SearchHistoryManager$QueryJsonAdapter extends JsonAdapter<String> {
    @Override
    public final void toJson(final JsonWriter writer, final String s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String fromJson(final JsonReader reader) throws IOException {
        JsonReader.Token token;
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
                    break;
                }
                case END_OBJECT: {
                    reader.endObject();
                    break;
                }
                case NAME: {
                    // A title whose value is not a string is passed over and the search continues:
                    // for {"title":5,"a":{"title":"x"}} the 5 is skipped on the next pass and "x"
                    // is returned.
                    if ("title".equals(reader.nextName()) && reader.peek() == JsonReader.Token.STRING) {
                        return reader.nextString();
                    }
                    break;
                }
                default: {
                    reader.skipValue();
                    break;
                }
            }
        } while (token != JsonReader.Token.END_DOCUMENT);
        return null;
    }
}
