/*
 * Builds a layout entry, an optional heavy flag plus id and type strings, from either a kotlinx
 * JsonObject or an org.json JSONObject, and can write it back. The heavy flag is stored in JSON as
 * an integer and may be absent, so it is kept as a nullable Boolean. id and type are read with
 * non-null readers. readFromJSON turns a JSON array into a list of entries, skipping elements that
 * are not objects.
 */
package ru.yandex.searchplugin.portal.api2;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;

import java.util.ArrayList;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutItem implements JSONSerializable {
    /**
     * Has three states: true, false, or null when the key was absent or could not be read.
     */
    public final Boolean heavy;
    public final String id;
    public final String type;

    /**
     * A heavy value that cannot be read is logged and treated as absent, and parsing continues. id
     * and type are then read in that order, each with a length check.
     */
    public LayoutItem(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        Boolean bool;
        try {
            if (false) {
                // The reader may throw JSONException without declaring it
                throw (JSONException) null;
            }
            // The flag is encoded as an integer in JSON and turned into a Boolean by the reader.
            bool = LeftSheetDelegateApp.readIntegerAsBoolean("heavy", jSONObject);
        } catch (JSONException e) {
            parsingErrorLogger.logError(e);
            bool = null;
        }
        this.heavy = bool;
        String readNonNullString = LeftSheetDelegateApp.readNonNullString("id", jSONObject);
        this.id = readNonNullString;
        if (readNonNullString.length() >= 0) {
            String readNonNullString2 = LeftSheetDelegateApp.readNonNullString("type", jSONObject);
            this.type = readNonNullString2;
            if (readNonNullString2.length() >= 0) {
                return;
            }
            throw new IllegalArgumentException("type does not meet condition type.length() >= 0".toString());
        }
        throw new IllegalArgumentException("id does not meet condition id.length() >= 0".toString());
    }

    /**
     * The list's capacity is preset to the array length, but non-object elements yield null from
     * optJSONObject and are skipped. For example, [{...}, 5, {...}] gives two items. JSONException
     * per element is logged and that element skipped, while other exceptions such as
     * IllegalArgumentException propagate and abort the whole list.
     */
    public static ArrayList readFromJSON(JSONArray jSONArray, ParsingErrorLogger parsingErrorLogger) {
        int length = jSONArray.length();
        ArrayList arrayList = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            try {
                if (false) {
                    // The parser may throw JSONException without declaring it
                    throw (JSONException) null;
                }
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    arrayList.add(new LayoutItem(optJSONObject, parsingErrorLogger));
                }
            } catch (JSONException e) {
                parsingErrorLogger.logError(e);
            }
        }
        return arrayList;
    }

    /**
     * Produces text such as "heavy=null; id=a; type=b; ", printing null when the flag was absent.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("heavy");
        sb.append("=");
        sb.append(this.heavy);
        sb.append("; ");
        sb.append("id");
        sb.append("=");
        sb.append(this.id);
        sb.append("; ");
        sb.append("type");
        sb.append("=");
        sb.append(this.type);
        sb.append("; ");
        return sb.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            Boolean bool = this.heavy;
            if (bool != null) {
                // The flag is written back as 1 or 0, matching the integer form it was read from.
                // An absent flag stays absent.
                jSONObject.put("heavy", bool.booleanValue() ? 1 : 0);
            }
            LeftSheetDelegateApp.write(jSONObject, "id", this.id);
            LeftSheetDelegateApp.write(jSONObject, "type", this.type);
            return jSONObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only the integer 1 maps to true; any other integer, such as 0 or 2, maps to false. A missing
     * key leaves heavy null.
     */
    public LayoutItem(JsonObject jsonObject, DivParsingErrorLoggerFactory$ParsingErrorIndicator divParsingErrorLoggerFactory$ParsingErrorIndicator) {
        Boolean bool = null;
        Integer num = null;
        try {
            try {
                // A SerializationException here means the key is missing or unreadable, and is
                // treated as absent rather than logged.
                num = KtxDeserializer.getInt("heavy", jsonObject);
            } catch (SerializationException ignored) {
                // "heavy" is optional
            }
            if (num != null) {
                bool = num.intValue() == 1;
            }
        } catch (SerializationException e) {
            divParsingErrorLoggerFactory$ParsingErrorIndicator.logError(e);
        }
        this.heavy = bool;
        // Unlike heavy, id and type are not guarded, so a read failure for either propagates out
        // of the constructor.
        String str = KtxDeserializer.getString("id", jsonObject);
        this.id = str;
        if (str.length() < 0) {
            throw new IllegalArgumentException("id does not meet condition id.length() >= 0".toString());
        }
        String str2 = KtxDeserializer.getString("type", jsonObject);
        this.type = str2;
        if (str2.length() < 0) {
            throw new IllegalArgumentException("type does not meet condition type.length() >= 0".toString());
        }
    }
}
