/*
 * Image element made of a required URI and an aspect ratio. The ratio is optional and clamped to a
 * valid range by falling back. Parse errors on the ratio go to the logger rather than aborting.
 * writeToJSON always emits the resolved ratio, so a missing input ratio comes back out as 1.0.
 */
package com.yandex.div;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivImageElement implements JSONSerializable {

    public final Uri imageUrl;
    public final double ratio;

    public DivImageElement(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        Double d;
        this.imageUrl = LeftSheetDelegateApp.readNonNullUri("image_url", jSONObject);
        try {
            // The reader throws JSONException without declaring it; this lets it be caught.
            if (false) {
                throw (JSONException) null;
            }
            d = LeftSheetDelegateApp.readDouble("ratio", jSONObject);
            // A null ratio passes through, and so does one within 0.01..100 inclusive; any other
            // value is discarded. For example, 0.005 and 150 both become null, while 2.5 is kept.
            if (!(d == null || (d.doubleValue() >= 0.01d && d.doubleValue() <= 100.0d))) {
                d = null;
            }
        } catch (JSONException e) {
            // A malformed ratio is logged and treated like a missing one, so construction goes on.
            parsingErrorLogger.logError(e);
            d = null;
        }
        // Every missing, invalid or out-of-range ratio ends up as 1.0, so the field always holds a
        // value within 0.01..100.
        this.ratio = d == null ? 1.0d : d.doubleValue();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            LeftSheetDelegateApp.write(jSONObject, "image_url", this.imageUrl);
            jSONObject.put("ratio", Double.valueOf(this.ratio));
            LeftSheetDelegateApp.write(jSONObject, "type", "div-image-element");
            return jSONObject;
        } catch (Throwable undeclared) {
            // put declares JSONException, and here it is rethrown unchecked.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("imageUrl");
        sb.append("=");
        sb.append(this.imageUrl);
        sb.append("; ");
        sb.append("ratio");
        sb.append("=");
        sb.append(this.ratio);
        sb.append("; ");
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
