/*
 * Predefined size whose value must be one of two fixed names, parsed from JSON and written back
 * with the type "predefined". Unlike the numeric size, there is no fallback value: anything else
 * stops construction.
 */
package com.yandex.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivPredefinedSize implements JSONSerializable {

    public final String value;

    /**
     * The value has no default. Only "wrap_content" and "match_parent" are accepted, and any other
     * string, for example "fill", raises a JSONException reading "fill is not a valid value of
     * value". The catch rethrows that exception unchecked.
     */
    public DivPredefinedSize(JSONObject jSONObject) {
        try {
            String str;
            String readNonNullString = LeftSheetDelegateApp.readNonNullString("value", jSONObject);
            if ("wrap_content".equals(readNonNullString)) {
                str = "wrap_content";
            } else if ("match_parent".equals(readNonNullString)) {
                str = "match_parent";
            } else {
                throw new JSONException(readNonNullString.concat(" is not a valid value of value"));
            }
            this.value = str;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        // The type tag is written on output only; the constructor does not check it.
        LeftSheetDelegateApp.write(jSONObject, "type", "predefined");
        LeftSheetDelegateApp.write(jSONObject, "value", this.value);
        return jSONObject;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("value");
        sb.append("=");
        sb.append(this.value);
        sb.append("; ");
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
