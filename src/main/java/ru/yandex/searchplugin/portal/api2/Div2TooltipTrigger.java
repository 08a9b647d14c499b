/*
 * Holds a tooltip trigger parsed from either a kotlinx JsonObject or an org.json JSONObject. Both
 * constructors apply the same checks in the same order: card_id non-empty, priority at least zero,
 * tooltip_id non-empty, then url. A failed check ends construction, so a built instance always
 * satisfies these bounds. writeToJSON writes the snake_case keys the constructors read, and
 * toString prints the camelCase field names.
 */
package ru.yandex.searchplugin.portal.api2;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;


import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

public final class Div2TooltipTrigger implements JSONSerializable {
    public final String cardId;
    /**
     * Never negative; zero is allowed.
     */
    public final int priority;
    public final String tooltipId;
    public final Uri url;

    /**
     * Checks run top to bottom, so when card_id is "" and priority is -1, the card_id condition is
     * the one reported.
     */
    public Div2TooltipTrigger(JsonObject jsonObject) {
        String string = KtxDeserializer.getString("card_id", jsonObject);
        if (string.length() >= 1) {
            this.cardId = string;
            int i = KtxDeserializer.getInt("priority", jsonObject);
            // Example: priority 0 passes, while priority -1 stops construction before tooltip_id
            // is read.
            if (i >= 0) {
                this.priority = i;
                String string2 = KtxDeserializer.getString("tooltip_id", jsonObject);
                if (string2.length() >= 1) {
                    this.tooltipId = string2;
                    this.url = KtxDeserializer.getUri("url", jsonObject);
                    return;
                }
                JsonConditions.m("tooltipId does not meet condition tooltipId.length() >= 1");
                throw null;
            }
            JsonConditions.m("priority does not meet condition priority >= 0");
            throw null;
        }
        JsonConditions.m("cardId does not meet condition cardId.length() >= 1");
        throw null;
    }

    /**
     * Mirrors the JsonObject constructor through the org.json readers, so either JSON form yields
     * the same validated fields.
     */
    public Div2TooltipTrigger(JSONObject jSONObject) {
        String readNonNullString = LeftSheetDelegateApp.readNonNullString("card_id", jSONObject);
        if (readNonNullString.length() >= 1) {
            this.cardId = readNonNullString;
            int readNonNullInteger = LeftSheetDelegateApp.readNonNullInteger("priority", jSONObject);
            if (readNonNullInteger >= 0) {
                this.priority = readNonNullInteger;
                String readNonNullString2 = LeftSheetDelegateApp.readNonNullString("tooltip_id", jSONObject);
                if (readNonNullString2.length() >= 1) {
                    this.tooltipId = readNonNullString2;
                    this.url = LeftSheetDelegateApp.readNonNullUri("url", jSONObject);
                    return;
                }
                JsonConditions.m("tooltipId does not meet condition tooltipId.length() >= 1");
                throw null;
            }
            JsonConditions.m("priority does not meet condition priority >= 0");
            throw null;
        }
        JsonConditions.m("cardId does not meet condition cardId.length() >= 1");
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        DivAction$$ExternalSyntheticOutline0.m(sb, "cardId", "=", this.cardId, "; ");
        // Boxes priority so it appends like the other values; the output looks like cardId=c1;
        // priority=2; tooltipId=t1; url=...; with a trailing separator.
        Integer num = this.priority;
        sb.append("priority");
        sb.append("=");
        sb.append(num);
        sb.append("; ");
        DivAction$$ExternalSyntheticOutline0.m(sb, "tooltipId", "=", this.tooltipId, "; ");
        sb.append("url");
        sb.append("=");
        sb.append(this.url);
        sb.append("; ");
        return sb.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            LeftSheetDelegateApp.write(jSONObject, "card_id", this.cardId);
            // JSONObject.put declares a checked JSONException, which the catch below passes on
            // through rethrowUnchecked.
            jSONObject.put("priority", Integer.valueOf(this.priority));
            LeftSheetDelegateApp.write(jSONObject, "tooltip_id", this.tooltipId);
            LeftSheetDelegateApp.write(jSONObject, "url", this.url);
            return jSONObject;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Casts to the inferred type parameter so a checked Throwable is thrown as-is, without being
     * declared or wrapped; the RuntimeException return type only lets callers write throw at the
     * call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
