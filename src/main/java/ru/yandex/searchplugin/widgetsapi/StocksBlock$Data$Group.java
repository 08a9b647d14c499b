/*
 * Parses a group of stock rows from a JSONObject and writes it back as JSON. The constructor reads
 * an optional header first, then the required rows array, and builds a Row for each object element
 * using the same error logger. It reads the required type last. Rows that fail with a
 * JSONException are logged and skipped before the minimum-count check runs, so dropped rows count
 * against that minimum. writeToJSON rebuilds the header, the rows and the type from the stored
 * fields, in that order.
 */
package ru.yandex.searchplugin.widgetsapi;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.Home$UserInfo;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class StocksBlock$Data$Group implements JSONSerializable {

    /**
     * Null when the header key is missing, is not an object, or fails to parse with a
     * JSONException.
     */
    public final Home$UserInfo header;

    /**
     * Holds Row instances in array order. Because the list is a raw ArrayList, writeToJSON casts
     * each element.
     */
    public final ArrayList rows;

    /**
     * Holds only one of "currency", "cash" or "cash_rate".
     */
    public final String type;

    public StocksBlock$Data$Group(JSONObject jsonObject, MordaConfigModule$$ExternalSyntheticLambda3 errorLogger) {
        try {
            Home$UserInfo header = null;
            try {
                // The parsers throw JSONException without declaring it.
                if (false) {
                    throw (JSONException) null;
                }
                JSONObject object = jsonObject.optJSONObject("header");
                if (object != null) {
                    header = new Home$UserInfo(object, errorLogger);
                }
            } catch (JSONException e) {
                errorLogger.logError(e);
            }
            this.header = header;
            // This read has no inner handler, so any exception from it is rethrown through the
            // outer catch instead of being logged.
            JSONArray array = LeftSheetDelegateApp.getNonNullArray("rows", jsonObject);
            int arrayLength = array.length();
            // The capacity only presizes the list; skipped elements leave it shorter.
            ArrayList rows = new ArrayList(arrayLength);
            for (int i = 0; i < arrayLength; i++) {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // optJSONObject returns null for an element that is not an object, such as a
                    // number or a string. Such an element is skipped without being logged.
                    JSONObject object2 = array.optJSONObject(i);
                    if (object2 != null) {
                        rows.add(new StocksBlock$Data$Group$Row(object2, errorLogger));
                    }
                } catch (JSONException e2) {
                    // A row rejected with a JSONException, for example one whose trend is "flat",
                    // is logged and dropped. Any other throwable, such as a NullPointerException,
                    // leaves the loop and the constructor.
                    errorLogger.logError(e2);
                }
            }
            this.rows = rows;
            // The count is checked after filtering. Four elements with two rejected leave 2 rows
            // and pass, but three elements with two rejected leave 1 row and fail.
            if (this.rows.size() < 2) {
                JsonConditions.m("rows does not meet condition rows.size() >= 2");
                throw null;
            }
            String type = LeftSheetDelegateApp.readNonNullString("type", jsonObject);
            if ("currency".equals(type)) {
                this.type = "currency";
            } else if ("cash".equals(type)) {
                this.type = "cash";
            } else if ("cash_rate".equals(type)) {
                this.type = "cash_rate";
            } else {
                throw new JSONException(type + " is not a valid value of type");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        // The rows print through ArrayList's toString, which calls each row's own toString.
        return "header=" + this.header + "; rows=" + this.rows + "; type=" + this.type + "; ";
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // JSONObject.put declares JSONException, so this catch rethrows it unchecked.
        try {
            JSONObject result = new JSONObject();
            if (this.header != null) {
                result.put("header", this.header.writeToJSON());
            }
            JSONArray rows = new JSONArray();
            Iterator it = this.rows.iterator();
            while (it.hasNext()) {
                StocksBlock$Data$Group$Row next = (StocksBlock$Data$Group$Row) it.next();
                rows.put(next.writeToJSON());
            }
            result.put("rows", rows);
            LeftSheetDelegateApp.write(result, "type", this.type);
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
