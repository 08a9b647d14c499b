/*
 * Parses the import-history server response. The factory holds a maximum item count and passes it
 * to each new adapter. The adapter reads a JSON object containing a "status" integer and an
 * "items" array of {"time","text"} objects, collecting the items into a UserHistoryBundle created
 * with that count. The result pairs the status with the bundle, and the bundle is kept only for
 * status 200.
 */
package com.yandex.suggest.history.network;

import android.util.JsonReader;

import com.yandex.searchlib.json.JsonAdapter;
import com.yandex.searchlib.json.JsonAdapterFactory;
import ru.yandex.searchlib.json.JsonException;
import com.yandex.suggest.helpers.StreamHelper;
import com.yandex.suggest.history.model.UserHistoryBundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class ImportHistoryJsonAdapterFactory implements JsonAdapterFactory<ImportHistoryResponse> {

    public final int mMaxItemsCount;

    public ImportHistoryJsonAdapterFactory(final int maxItemsCount) {
        mMaxItemsCount = maxItemsCount;
    }

    @Override
    public final JsonAdapter<ImportHistoryResponse> get() {
        return new ImportHistoryJsonAdapter(mMaxItemsCount);
    }


    public static class ImportHistoryJsonAdapter implements JsonAdapter<ImportHistoryResponse> {

        public final int mMaxItemsCount;

        public ImportHistoryJsonAdapter(final int maxItemsCount) {
            mMaxItemsCount = maxItemsCount;
        }

        @Override
        public final ImportHistoryResponse fromJson(final InputStream in) throws JsonException, IOException {
            JsonReader reader = null;
            try {
                reader = new JsonReader(new InputStreamReader(in, "UTF-8"));

                int statusCode = -1;
                UserHistoryBundle historyBundle = null;

                reader.beginObject();

                // Stops reading fields as soon as status 304 or 500 is seen, so any "items" that
                // follow are never parsed. Any other status keeps reading to the end of the
                // object.
                while (reader.hasNext() && 304 != statusCode && 500 != statusCode) {
                    final String name = reader.nextName();
                    switch (name) {
                        case "status":
                            statusCode = reader.nextInt();
                            break;
                        case "items":
                            historyBundle = readBundle(reader);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                // A response without a status is treated as an error
                if (statusCode == -1) {
                    statusCode = 500;
                }

                // Only status 200 keeps a bundle, and a 200 without "items" gets an empty one, so
                // a 200 result never has null history. For example, {"status":200} gives an empty
                // bundle, and {"status":404,"items":[...]} gives null.
                if (statusCode != 200) {
                    historyBundle = null;
                } else if (historyBundle == null) {
                    historyBundle = new UserHistoryBundle(mMaxItemsCount);
                }

                return new ImportHistoryResponse(statusCode, historyBundle);
            } finally {
                // Runs on every path, including thrown exceptions. The reader wraps the given
                // stream, so closing it also closes the stream.
                StreamHelper.closeSilently(reader);
            }
        }

        public final UserHistoryBundle readBundle(final JsonReader reader) throws JsonException, IOException {
            final UserHistoryBundle userHistoryBundle = new UserHistoryBundle(mMaxItemsCount);

            reader.beginArray();

            while (reader.hasNext()) {
                String queryText = null;
                long queryTime = -1;

                reader.beginObject();
                while (reader.hasNext()) {
                    final String name = reader.nextName();

                    switch (name) {
                        case "time":
                            queryTime = reader.nextLong();
                            break;
                        case "text":
                            queryText = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();

                // Each item needs both fields. An item missing either one, such as {"text":"a"},
                // aborts the whole parse instead of skipping that item. A server time of -1 also
                // counts as missing.
                if (queryText == null || queryTime == -1) {
                    throw new JsonException("Wrong server history format");
                }

                userHistoryBundle.addSearchHistory(queryTime, queryText);
            }

            reader.endArray();

            return userHistoryBundle;
        }
    }
}
