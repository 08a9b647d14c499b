/*
 * Numeric size with a unit and a non-negative integer value, parsed from JSON and written back
 * with the type "numeric". The unit is forgiving: read errors are logged, and anything
 * unrecognised falls back to dp. The value is strict, and a negative number aborts construction.
 */
package com.yandex.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivNumericSize implements JSONSerializable {

    public final String unit;
    public final int value;

    public DivNumericSize(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        String str;
        try {
            // The reader throws JSONException without declaring it; this lets it be caught.
            if (false) {
                throw (JSONException) null;
            }
            str = LeftSheetDelegateApp.readString("unit", jSONObject);
        } catch (JSONException e) {
            // An unreadable unit is logged and then handled like an absent one, which gives the
            // default below.
            parsingErrorLogger.logError(e);
            str = null;
        }
        // Only "sp" is kept as is; "dp", a missing unit and any other string, such as "px", all
        // become "dp".
        if ("sp".equals(str)) {
            this.unit = "sp";
        } else if ("dp".equals(str)) {
            this.unit = "dp";
        } else {
            this.unit = "dp";
        }
        // The value has no default and must be present.
        this.value = LeftSheetDelegateApp.readNonNullInteger("value", jSONObject);
        // Zero is allowed. For a negative value the condition is reported, and if the report
        // returns, throw null raises a NullPointerException, so no object is built.
        if (this.value < 0) {
            DivParsingEnvironment$$ExternalSyntheticLambda0.reportCondition("value does not meet condition value >= 0");
            throw null;
        }
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Keys are written in the order type, unit, value; the constructor does not read type.
            LeftSheetDelegateApp.write(jSONObject, "type", "numeric");
            LeftSheetDelegateApp.write(jSONObject, "unit", this.unit);
            jSONObject.put("value", Integer.valueOf(this.value));
            return jSONObject;
        } catch (Throwable undeclared) {
            // The checked JSONException from put is rethrown unchecked.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        DivAction$$ExternalSyntheticOutline0.appendField(sb, "unit", "=", this.unit, "; ");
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
