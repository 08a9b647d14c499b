/*
 * Static helpers that read required values out of kotlinx.serialization JSON trees and convert
 * those trees into org.json objects. The keyed getters all go through getElement, so a missing key
 * or an explicit null fails with SerializationException before any type check. toNativeJsonObject
 * and toNativeJsonArray recurse into each other and pass leaves to toPrimitiveValue, which fills a
 * per-thread PrimitiveDigest to choose between Boolean, Long and Double.
 */
package com.yandex.alicekit.core.json.schema;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class KtxDeserializer {
    /**
     * One digest per thread lets toPrimitiveValue reuse it without locking; each call resets it,
     * so nothing carries over between values.
     */
    public static final ThreadLocal<PrimitiveDigest> PRIMITIVE_DIGEST = ThreadLocal.withInitial(PrimitiveDigest::new);

    public static JsonElement getElement(String str, JsonObject jsonObject) {
        JsonElement jsonElement = jsonObject.get(str);
        if (jsonElement == null || (jsonElement instanceof JsonNull)) {
            throw new SerializationException("Value for key '" + str + "' is missing");
        }
        return jsonElement;
    }

    public static String getString(String str, JsonObject jsonObject) {
        JsonElement element = getElement(str, jsonObject);
        if (element instanceof JsonPrimitive) {
            if (((JsonPrimitive) element).isString()) {
                return ((JsonPrimitive) element).getContent();
            }
        }
        throw new SerializationException("Expected string, got " + element);
    }

    public static Uri getUri(String str, JsonObject jsonObject) {
        String string = getString(str, jsonObject);
        if (!TextUtils.isEmpty(string)) {
            if (string.startsWith("//")) {
                string = "https:" + string;
            }
            return Uri.parse(string);
        }
        throw new SerializationException("URI for key '" + str + "' is empty");
    }

    public static JsonObject getObject(JsonArray jsonArray, int i) {
        // getOrNull returns null for a negative or too-large index, so that case is reported as
        // missing instead of throwing IndexOutOfBoundsException.
        JsonElement jsonElement = (JsonElement) CollectionsKt.getOrNull(jsonArray, i);
        if (jsonElement == null || (jsonElement instanceof JsonNull)) {
            throw new SerializationException("Value for index '" + i + "' is missing");
        } else if (jsonElement instanceof JsonObject) {
            return (JsonObject) jsonElement;
        } else {
            throw new SerializationException("Expected object, got " + jsonElement);
        }
    }

    public static JsonObject getObject(String str, JsonObject jsonObject) {
        JsonObject jsonObject2;
        JsonElement element = getElement(str, jsonObject);
        // A primitive or array under the key falls through to the exception below.
        if (element instanceof JsonObject) {
            jsonObject2 = (JsonObject) element;
        } else {
            jsonObject2 = null;
        }
        if (jsonObject2 != null) {
            return jsonObject2;
        }
        throw new SerializationException("Expected object, got " + element);
    }

    public static JsonArray getArray(String str, JsonObject jsonObject) {
        JsonArray jsonArray;
        JsonElement element = getElement(str, jsonObject);
        if (element instanceof JsonArray) {
            jsonArray = (JsonArray) element;
        } else {
            jsonArray = null;
        }
        if (jsonArray != null) {
            return jsonArray;
        }
        throw new SerializationException("Expected array, got " + element);
    }

    public static JSONObject toNativeJsonObject(JsonObject jsonObject) {
        // A NumberFormatException from a leaf becomes a JSONException, and every JSONException is
        // then rethrown unchecked through sneakyThrow, so callers need no throws clause.
        try {
            JSONObject jSONObject = new JSONObject();
            try {
                Map content = jsonObject;
                // Keys are copied in the map's iteration order, and nested objects and arrays are
                // converted recursively before being put.
                for (String str : (Set<String>) content.keySet()) {
                    JsonElement jsonElement = (JsonElement) content.get(str);
                    if (jsonElement instanceof JsonObject) {
                        jSONObject.put(str, toNativeJsonObject((JsonObject) jsonElement));
                    } else if (jsonElement instanceof JsonArray) {
                        jSONObject.put(str, toNativeJsonArray((JsonArray) jsonElement));
                    } else if (jsonElement instanceof JsonPrimitive) {
                        jSONObject.put(str, toPrimitiveValue((JsonPrimitive) jsonElement));
                    }
                }
                return jSONObject;
            } catch (NumberFormatException e) {
                throw new JSONException(e.getMessage());
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Element order is kept; here a NumberFormatException from a leaf is not wrapped and
     * propagates as is when this method is called directly.
     */
    public static JSONArray toNativeJsonArray(JsonArray jsonArray) {
        List content = jsonArray;
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < content.size(); i++) {
            JsonElement jsonElement = (JsonElement) content.get(i);
            if (jsonElement instanceof JsonObject) {
                jSONArray.put(toNativeJsonObject((JsonObject) jsonElement));
            } else if (jsonElement instanceof JsonArray) {
                jSONArray.put(toNativeJsonArray((JsonArray) jsonElement));
            } else if (jsonElement instanceof JsonPrimitive) {
                jSONArray.put(toPrimitiveValue((JsonPrimitive) jsonElement));
            }
        }
        return jSONArray;
    }

    public static Object toPrimitiveValue(JsonPrimitive jsonPrimitive) {
        // JsonNull maps to JSONObject.NULL, so the key or slot stays present in the org.json
        // result.
        if (jsonPrimitive instanceof JsonNull) {
            return JSONObject.NULL;
        }
        String content = jsonPrimitive.getContent();
        // Quoted content is returned as is, so a quoted "42" stays a String.
        if (jsonPrimitive.isString()) {
            return content;
        }
        PrimitiveDigest primitiveDigest = (PrimitiveDigest) PRIMITIVE_DIGEST.get();
        // The digest must be cleared first because the same instance served the previous call on
        // this thread.
        primitiveDigest.mLength = 0;
        primitiveDigest.mDigits = 0;
        primitiveDigest.mHasLeadingSign = false;
        primitiveDigest.mIsFalse = false;
        primitiveDigest.mIsTrue = false;
        primitiveDigest.mLength = content.length();
        if (primitiveDigest.mLength != 0) {
            if (content.equals("false")) {
                primitiveDigest.mIsFalse = true;
            } else if (content.equals("true")) {
                primitiveDigest.mIsTrue = true;
            } else {
                for (int i = 0; i < primitiveDigest.mLength; i++) {
                    char charAt = content.charAt(i);
                    // A sign counts only in the first position; any other non-digit, such as a
                    // dot, an exponent or a later sign, is left uncounted and later forces the
                    // Double path.
                    if (i == 0 && (charAt == '-' || charAt == '+')) {
                        primitiveDigest.mHasLeadingSign = true;
                    } else if (Character.isDigit(charAt)) {
                        primitiveDigest.mDigits++;
                    }
                }
            }
        }
        if (primitiveDigest.mIsFalse) {
            return Boolean.FALSE;
        }
        if (primitiveDigest.mIsTrue) {
            return Boolean.TRUE;
        }
        // Only digits (after an optional sign) means an integral value
        int expectedDigits = primitiveDigest.mHasLeadingSign ? primitiveDigest.mLength - 1 : primitiveDigest.mLength;
        // Example: "-42" has length 3, a sign and 2 digits, so 2 are expected and Long -42
        // results, while "1.5" has 2 digits against 3 and becomes Double 1.5. Empty content or a
        // lone "+" has 0 digits, and Double.valueOf throws NumberFormatException; a digit string
        // too large for long throws at Long.valueOf.
        if (primitiveDigest.mDigits > 0 && primitiveDigest.mDigits == expectedDigits) {
            return Long.valueOf(content);
        }
        return Double.valueOf(content);
    }

    public static Integer getInt(String str, JsonObject jsonObject) {
        JsonElement element = getElement(str, jsonObject);
        if (element instanceof JsonPrimitive && !((JsonPrimitive) element).isString()) {
            try {
                // Only non-string primitives get here; content such as "1.5", or a value outside
                // the int range, fails parseInt and is rethrown as SerializationException with the
                // cause attached.
                return Integer.parseInt(((JsonPrimitive) element).getContent());
            } catch (NumberFormatException e) {
                throw new SerializationException("Expected integer value, got " + element, e);
            }
        }
        throw new SerializationException("Expected integer value, got " + element);
    }

    /**
     * Always reads the "importance" key, and returns any non-string primitive that
     * Double.parseDouble accepts, such as "3" or "2.5e1".
     */
    public static Double getDouble(JsonObject jsonObject) {
        JsonElement element = getElement("importance", jsonObject);
        if (element instanceof JsonPrimitive && !((JsonPrimitive) element).isString()) {
            try {
                return Double.parseDouble(((JsonPrimitive) element).getContent());
            } catch (NumberFormatException e) {
                throw new SerializationException("Expected integer value, got " + element, e);
            }
        }
        throw new SerializationException("Expected integer value, got " + element);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Scratch state for toPrimitiveValue: mLength is the content length, mDigits the count of
     * digit characters, mHasLeadingSign marks a first-character + or -, and the two flags mark
     * exact "true" and "false" literals.
     */
    public static final class PrimitiveDigest {
        public int mDigits;
        public boolean mHasLeadingSign;
        public boolean mIsFalse;
        public boolean mIsTrue;
        public int mLength;
    }
}
