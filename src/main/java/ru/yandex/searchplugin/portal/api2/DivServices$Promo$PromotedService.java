/*
 * Builds one promoted-service entry, an id and an importance weight, from either a kotlinx
 * JsonObject or an org.json JSONObject, and can write it back as a JSONObject. Both constructors
 * require a non-empty id and throw IllegalArgumentException otherwise. A missing or negative
 * importance becomes 1.0. Problems reading importance are logged or ignored instead of failing the
 * entry.
 */
package ru.yandex.searchplugin.portal.api2;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivServices$Promo$PromotedService implements JSONSerializable {
    /**
     * Always non-negative once constructed: a negative input such as -0.5 is replaced by 1.0,
     * while 0.0 is kept as it is.
     */
    public final double importance;
    public final String id;

    /**
     * The id is read and checked first, so an empty id throws before importance is looked at. A
     * SerializationException from the importance read is treated as an absent field.
     */
    public DivServices$Promo$PromotedService(JsonObject jsonObject, DivParsingErrorLoggerFactory$ParsingErrorIndicator divParsingErrorLoggerFactory$ParsingErrorIndicator) {
        String str = KtxDeserializer.getString("id", jsonObject);
        this.id = str;
        // An id of length 0 fails here, because at least one character is required.
        if (!(str.length() >= 1)) {
            throw new IllegalArgumentException("id does not meet condition id.length() >= 1".toString());
        }
        Double d = null;
        Double readDouble = null;
        try {
            readDouble = KtxDeserializer.getDouble(jsonObject);
        } catch (SerializationException ignored) {
            // "importance" is optional
        }
        if (readDouble != null) {
            try {
                // Only non-negative values are kept; a negative one leaves d null, so the default
                // below applies.
                if (readDouble.doubleValue() >= 0.0d) {
                    d = readDouble;
                }
            } catch (SerializationException e) {
                divParsingErrorLoggerFactory$ParsingErrorIndicator.logError(e);
            }
        }
        // d is null when importance was missing, unreadable or negative, and each of those cases
        // gives 1.0.
        this.importance = d == null ? 1.0d : d;
    }

    /**
     * A JSONException while reading importance goes to the logger and the entry is still built
     * with the default importance. An empty id still throws, and that check runs before importance
     * is parsed.
     */
    public DivServices$Promo$PromotedService(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        String readNonNullString = LeftSheetDelegateApp.readNonNullString("id", jSONObject);
        this.id = readNonNullString;
        if (readNonNullString.length() >= 1) {
            Double d = null;
            try {
                if (false) {
                    // The reader may throw JSONException without declaring it
                    throw (JSONException) null;
                }
                Double readDouble = LeftSheetDelegateApp.readDouble("importance", jSONObject);
                // A null read, meaning the key is absent, passes through unchanged and then
                // becomes 1.0 below.
                if (readDouble == null || readDouble.doubleValue() >= 0.0d) {
                    d = readDouble;
                }
            } catch (JSONException e) {
                parsingErrorLogger.logError(e);
            }
            this.importance = d == null ? 1.0d : d;
            return;
        }
        throw new IllegalArgumentException("id does not meet condition id.length() >= 1".toString());
    }

    /**
     * Produces text such as "id=abc; importance=1.0; " with a trailing separator.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("id");
        sb.append("=");
        sb.append(this.id);
        sb.append("; ");
        sb.append("importance");
        sb.append("=");
        sb.append(this.importance);
        sb.append("; ");
        return sb.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            LeftSheetDelegateApp.write(jSONObject, "id", this.id);
            // Importance is always written, even when it came from the default, so writing an
            // entry whose input lacked importance gives an explicit 1.0.
            jSONObject.put("importance", this.importance);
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
}
