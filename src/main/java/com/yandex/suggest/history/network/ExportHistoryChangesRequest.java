/*
 * Uploads local history changes to the URI provider's export URL as a POST with a JSON array body.
 * The builder takes sparse arrays of added and deleted queries keyed by unixtime. In
 * createRequestInstance it turns each entry into a JSON object and wraps the array in a
 * RequestJSONBody, which getBody serializes. Its getCurrentUnixtime raises the inherited "now"
 * parameter so that it is never earlier than the newest change. Responses are parsed by
 * ExportHistoryJsonAdapterFactory.
 */
package com.yandex.suggest.history.network;

import android.net.Uri;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;
import com.yandex.suggest.CommonSuggestRequestParameters;
import com.yandex.suggest.RequestJSONBody;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.helpers.UnixtimeSparseArray;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExportHistoryChangesRequest extends BaseHistoryRequest<ExportHistoryResponse> {

    // post body
    public final RequestJSONBody mBody;

    public ExportHistoryChangesRequest(final Uri url,
                                       final HashMap<String, String> headers,
                                       final RequestJSONBody body,
                                       final JsonAdapterFactory<ExportHistoryResponse> adapterFactory) {
        super(url, headers, adapterFactory);
        mBody = body;
    }


    @Override
    public final ExportHistoryResponse getEmptyResponse() {
        return ExportHistoryResponse.EMPTY_RESPONSE;
    }

    @Override
    public final String getMethod() {
        return "POST";
    }

    @Override
    public final String getContentType() {
        return "application/json";
    }

    @Override
    public final byte[] getBody() {
        // String.valueOf yields the array's JSON text, or "null" for a null array. getBytes()
        // without an argument uses the platform default charset, which on Android is UTF-8.
        return String.valueOf(mBody.mArrayBody).getBytes();
    }

    public static class RequestBuilder extends BaseHistoryRequest.RequestBuilder<ExportHistoryResponse> {

        public final UnixtimeSparseArray mQueriesToAdd;
        public final UnixtimeSparseArray mQueriesToDelete;
        public final ExportHistoryJsonAdapterFactory mResponseAdapterFactory;

        @SuppressWarnings("ConstantConditions")
        public RequestBuilder(final CommonSuggestRequestParameters commonParameters,
                              final UnixtimeSparseArray queriesToAdd,
                              final UnixtimeSparseArray queriesToDelete) {
            super(commonParameters);

            // At least one of the two collections must have entries, and either one may be empty
            // on its own. For example, two empty collections throw here, while adds {100:"a"} with
            // no deletes is accepted.
            if (CollectionHelper.isEmpty(queriesToAdd) &&
                    CollectionHelper.isEmpty(queriesToDelete)) {
                throw new IllegalArgumentException(
                        String.format(
                                "One collection must not be empty. queriesToAdd: %s queriesToDelete: %s",
                                queriesToAdd,
                                queriesToDelete
                        )
                );
            }

            mQueriesToAdd = queriesToAdd;
            mQueriesToDelete = queriesToDelete;
            // A single adapter factory per builder, reused by every request that builder creates.
            mResponseAdapterFactory = new ExportHistoryJsonAdapterFactory();
        }


        @Override
        public final Uri getRequestBaseUrl() {
            return mCommonParameters.mProviderParameters.mUriProvider.getExportHistoryUrl();
        }

        @Override
        public final Request createRequestInstance(final Uri url, final HashMap<String, String> headers) {
            final JSONArray requestArray = new JSONArray();

            // Added entries come first, then deleted ones. For example, adds {100:"a"} with
            // deletes {90:"b"} give [{"text":"a","time":100},{"deleted-text":"b","time":90}].
            addCollectionToJson(requestArray, mQueriesToAdd, "text");
            addCollectionToJson(requestArray, mQueriesToDelete, "deleted-text");

            return new ExportHistoryChangesRequest(url, headers, new RequestJSONBody(requestArray), mResponseAdapterFactory);
        }

        @Override
        public final long getCurrentUnixtime() {
            // Starts from the cached time and takes the maximum with the last key of each
            // non-empty collection. For example, a cached 1000 with a last added key of 1200
            // returns 1200. The raised value is not stored, so it is recomputed on each call.
            long currentUnixtime = super.getCurrentUnixtime();

            if (!CollectionHelper.isEmpty(mQueriesToAdd)) {
                currentUnixtime = Math.max(currentUnixtime, mQueriesToAdd.lastUnixtimeKey());
            }
            if (!CollectionHelper.isEmpty(mQueriesToDelete)) {
                currentUnixtime = Math.max(currentUnixtime, mQueriesToDelete.lastUnixtimeKey());
            }

            return currentUnixtime;
        }

        /**
         * Appends one object per entry in index order, with the value under valueKey and the key
         * under "time". An entry whose JSONObject.put throws is dropped rather than failing the
         * whole body.
         */
        public static void addCollectionToJson(final JSONArray targetArray,
                                               final UnixtimeSparseArray collection,
                                               final String valueKey) {
            // no need to add array to json
            if (CollectionHelper.isEmpty(collection)) {
                return;
            }

            final int size = collection.size();
            for (int i = 0; i < size; ++i) {
                try {
                    final JSONObject item = new JSONObject();
                    item.put(valueKey, collection.valueAt(i));
                    item.put("time", collection.keyAt(i));
                    targetArray.put(item);

                } catch (JSONException ignored) {
                    // nothing to be done here
                }
            }
        }
    }
}
